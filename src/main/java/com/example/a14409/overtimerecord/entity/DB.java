/*
 * Keeps one Room database in a static field and hands out its four DAOs through it. Each DAO
 * accessor goes through db(), which opens the database on first use and reopens it when the
 * application context changes. The nested RoomDB declares the four entity tables at schema version
 * 2. It registers converters so Date and BigDecimal columns, such as HourlyWorkBean's time and
 * price, can be stored.
 */
package com.example.a14409.overtimerecord.entity;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.TypeConverters;
import android.content.Context;

import com.example.a14409.overtimerecord.MyApplication;
import com.example.a14409.overtimerecord.entity.converter.BigDecimalConverter;
import com.example.a14409.overtimerecord.entity.converter.DateConverter;
import com.example.a14409.overtimerecord.entity.dao.HourlyWorkDao;
import com.example.a14409.overtimerecord.entity.dao.LeaveDao;
import com.example.a14409.overtimerecord.entity.dao.OvertimeDao;
import com.example.a14409.overtimerecord.entity.dao.WageStatisticsDao;
import com.example.a14409.overtimerecord.entity.original.HourlyWorkBean;
import com.example.a14409.overtimerecord.entity.original.Leave;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.entity.original.WageStatistics;

/**
 * The app's one Room database, opened on first use. Callers query on the main thread, so that is
 * allowed.
 */
public class DB {
    /**
     * The open database and the context it was built with; db() always replaces both together, so
     * the check below can compare them.
     */
    private static RoomDB db;
    private static Context dbContext;

    /**
     * Synchronized so that two threads calling at once cannot each build a database, with one of
     * the two instances ending up unreferenced.
     */
    private static synchronized RoomDB db() {
        Context context = MyApplication.getAppContext();
        // A new application instance (one per test under Robolectric) opens its own database.
        if (db == null || dbContext != context) {
            // Closes the previous instance before replacing it, so its connections are not left
            // open behind the new one.
            if (db != null) db.close();
            db = Room.databaseBuilder(context, RoomDB.class, "overtime.db").allowMainThreadQueries().build();
            dbContext = context;
        }
        return db;
    }

    public static HourlyWorkDao workDao() {
        return db().workDao();
    }

    public static OvertimeDao overtimeDao() {
        return db().overtimeDao();
    }

    public static LeaveDao leaveDao() {
        return db().leaveDao();
    }

    public static WageStatisticsDao wageDao() {
        return db().wageDao();
    }

    /**
     * Room finds its implementation, DB_RoomDB_Impl, by name.
     */
    @Database(entities = {HourlyWorkBean.class, Leave.class, Overtime.class, WageStatistics.class}, version = 2)
    @TypeConverters({DateConverter.class, BigDecimalConverter.class})
    public abstract static class RoomDB extends RoomDatabase {
        abstract HourlyWorkDao workDao();

        abstract OvertimeDao overtimeDao();

        abstract LeaveDao leaveDao();

        abstract WageStatisticsDao wageDao();
    }
}
