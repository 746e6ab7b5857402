/*
 * Room data-access interface for Leave rows, offering the same operations as HourlyWorkDao:
 * insert, delete and update one entity at a time, plus reads ordered newest first by time.
 */
package com.example.a14409.overtimerecord.entity.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.example.a14409.overtimerecord.entity.original.Leave;

import java.util.List;

/**
 * description: 调假控制类
 */
@Dao
public interface LeaveDao {

    @Insert
    long insert(Leave leave);

    @Delete
    void del(Leave leave);

    @Update
    int upDate(Leave leave);

    @Query("SELECT * FROM Leave  ORDER BY time DESC")
    List<Leave> select();

    /**
     * Both bounds are exclusive, as in the hourly-work range query.
     */
    @Query("SELECT * FROM Leave WHERE time > :startTime AND time < :endTime ORDER BY time DESC")
    List<Leave> selectTimeSpace(long startTime, long endTime);

    /**
     * Matches on the LeaveId column; a missing id yields null.
     */
    @Query("SELECT * FROM Leave WHERE LeaveId=:id")
    Leave selectId(long id);
}
