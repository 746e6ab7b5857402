/*
 * Declares the Room operations on WageStatistics rows; the single-row lookup is by the monthtime
 * string.
 */
package com.example.a14409.overtimerecord.entity.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.example.a14409.overtimerecord.entity.original.WageStatistics;

import java.util.List;

@Dao
public interface WageStatisticsDao {

    /**
     * REPLACE deletes any row the new one clashes with on a unique key and stores the new row
     * instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(WageStatistics bean);

    @Delete
    void del(WageStatistics bean);

    @Update
    int upDate(WageStatistics bean);

    @Query("SELECT * FROM WageStatistics")
    List<WageStatistics> select();

    @Query("SELECT * FROM WageStatistics WHERE monthtime = :monthtime")
    WageStatistics select(String monthtime);
}
