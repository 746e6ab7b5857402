/*
 * Declares the Overtime table queries that Room implements. The date range queries here treat both
 * bounds as inclusive, and the unpaged ones return rows with the latest date first.
 */
package com.example.a14409.overtimerecord.entity.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.example.a14409.overtimerecord.entity.original.Overtime;

import java.util.List;

@Dao
public interface OvertimeDao {

    /**
     * Uses the default ABORT conflict rule and returns the new row id; the list form returns one
     * id per bean, in list order.
     */
    @Insert
    long insert(Overtime bean);

    @Insert
    List<Long> insert(List<Overtime> beans);

    /**
     * Deletes match rows by the entity's primary key; fields other than the key play no part.
     */
    @Delete
    void del(Overtime bean);

    @Delete
    void del(List<Overtime> beans);

    /**
     * Returns how many rows matched by primary key were rewritten, or 0 when none matched.
     */
    @Update
    int upDate(Overtime bean);

    @Query("SELECT count(*) FROM Overtime")
    long size();

    @Query("SELECT * FROM Overtime WHERE date >= :startTime AND date <= :endTime ORDER BY date DESC")
    List<Overtime> selectTimeSpace(long startTime, long endTime);

    /**
     * Room binds arguments by name, so the parameter order need not follow the order of the
     * placeholders in the query.
     */
    @Query("SELECT count(*) FROM Overtime WHERE  date >= :startTime AND date <= :endTime AND classes == :classes")
    long sizeFromClasses(String classes, long startTime, long endTime);

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM Overtime WHERE OvertimeId=:id")
    Overtime selectId(long id);

    @Query("SELECT * FROM Overtime  ORDER BY date DESC")
    List<Overtime> select();

//    按页查询
    @Query("SELECT * FROM Overtime WHERE type = :type AND date >= :startTime AND date <= :endTime ORDER BY date LIMIT :offset,:limit")
    List<Overtime> selectTypeLimit(String type, long startTime, long endTime, int offset, int limit);

//    按类型查询
    @Query("SELECT * FROM Overtime WHERE type = :type AND date >= :startTime AND date <= :endTime ORDER BY date")
    List<Overtime> selectType(String type, long startTime, long endTime);

//    按类型大小
    @Query("SELECT COUNT(*) FROM Overtime WHERE type = :type AND date >= :startTime AND date <= :endTime")
    long selectTypeSize(String type, long startTime, long endTime);

//    按倍率查询
    @Query("SELECT * FROM Overtime WHERE multiple = :multiple AND date >= :startTime AND date <= :endTime")
    List<Overtime> selectMultiple(String multiple, long startTime, long endTime);
}
