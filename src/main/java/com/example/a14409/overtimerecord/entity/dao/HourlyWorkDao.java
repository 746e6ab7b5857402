/*
 * Room data-access interface for HourlyWorkBean rows: insert, delete and update one entity at a
 * time, and read rows back ordered newest first by time.
 */
package com.example.a14409.overtimerecord.entity.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.example.a14409.overtimerecord.entity.original.HourlyWorkBean;

import java.util.List;

@Dao
public interface HourlyWorkDao {

    @Insert
    long insert(HourlyWorkBean hourlyWorkBean);

    @Delete
    void del(HourlyWorkBean hourlyWorkBean);

    @Update
    int upDate(HourlyWorkBean hourlyWorkBean);

    @Query("SELECT * FROM HourlyWorkBean  ORDER BY time DESC")
    List<HourlyWorkBean> select();

    /**
     * Both bounds are exclusive, so a record whose time equals startTime or endTime is left out;
     * the bounds compare against the stored epoch milliseconds.
     */
    @Query("SELECT * FROM HourlyWorkBean WHERE time > :startTime AND time < :endTime ORDER BY time DESC")
    List<HourlyWorkBean> selectTimeSpace(long startTime, long endTime);

    /**
     * Yields null when no row has this id.
     */
    @Query("SELECT * FROM HourlyWorkBean WHERE id=:id")
    HourlyWorkBean selectId(long id);
}
