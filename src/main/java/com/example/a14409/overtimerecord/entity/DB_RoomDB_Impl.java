/*
 * Supplies the concrete Room database behind four tables: HourlyWorkBean, Leave, Overtime and
 * WageStatistics. createOpenHelper builds a RoomOpenHelper whose delegate creates, drops and
 * checks the schema at version 2, then passes that callback to the SQLite helper factory from the
 * configuration. The invalidation tracker watches the same four tables so that writes reach
 * observers. clearAllTables empties all four tables in one transaction. Each DAO accessor lazily
 * builds one instance bound to this database, and every later caller shares it.
 */
package com.example.a14409.overtimerecord.entity;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.example.a14409.overtimerecord.entity.dao.HourlyWorkDao;
import com.example.a14409.overtimerecord.entity.dao.HourlyWorkDao_Impl;
import com.example.a14409.overtimerecord.entity.dao.LeaveDao;
import com.example.a14409.overtimerecord.entity.dao.LeaveDao_Impl;
import com.example.a14409.overtimerecord.entity.dao.OvertimeDao;
import com.example.a14409.overtimerecord.entity.dao.OvertimeDao_Impl;
import com.example.a14409.overtimerecord.entity.dao.WageStatisticsDao;
import com.example.a14409.overtimerecord.entity.dao.WageStatisticsDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Implements the package-private DAO getters declared by the DB.RoomDB base and supplies its
 * schema wiring.
 */
@SuppressWarnings("unchecked")
public class DB_RoomDB_Impl extends DB.RoomDB {
  /**
   * The DAO fields are volatile because the accessors read them outside the lock. A thread taking
   * that fast path then sees a DAO that was fully built inside the synchronized block.
   */
  private volatile HourlyWorkDao _hourlyWorkDao;

  private volatile OvertimeDao _overtimeDao;

  private volatile LeaveDao _leaveDao;

  private volatile WageStatisticsDao _wageStatisticsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 is the schema version that RoomOpenHelper compares with the stored database version.
    // The two trailing strings are schema hashes that it checks against the row in
    // room_master_table when the database opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // createAllTables runs only when a new database file is created. IF NOT EXISTS makes a
        // repeated run harmless.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HourlyWorkBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER, `price` TEXT, `workTime` REAL NOT NULL, `remake` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Leave` (`LeaveId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `type` TEXT, `time` TEXT, `classes` TEXT)");
        // Unlike the other key columns, OvertimeId has no NOT NULL. The Overtime expectations in
        // validateMigration say notNull false for it, so the two definitions must be edited
        // together.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Overtime` (`OvertimeId` INTEGER PRIMARY KEY AUTOINCREMENT, `date` INTEGER, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `multiple` TEXT, `time` TEXT, `classes` TEXT, `priceSubsidy` TEXT, `remake` TEXT, `type` TEXT NOT NULL, `vacation` TEXT, `hourMoney` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WageStatistics` (`monthtime` TEXT NOT NULL, `take_working` TEXT, `Other_subsidies` TEXT, `other_deductions` TEXT, `leave_for_personal_affairs` TEXT, `social_security` TEXT, `accumulation_fund` TEXT, `income_tax` TEXT, PRIMARY KEY(`monthtime`))");
        // The fixed id 42 together with INSERT OR REPLACE keeps exactly one hash row. That value
        // must equal the first hash string passed to RoomOpenHelper, or the identity check throws
        // on open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"d480a27c6c0e9a5f89a3b11dbb8a2738\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the four entity tables are dropped and room_master_table is kept. A later
        // createAllTables then overwrites its hash row.
        _db.execSQL("DROP TABLE IF EXISTS `HourlyWorkBean`");
        _db.execSQL("DROP TABLE IF EXISTS `Leave`");
        _db.execSQL("DROP TABLE IF EXISTS `Overtime`");
        _db.execSQL("DROP TABLE IF EXISTS `WageStatistics`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks stays null when no callbacks were registered. Otherwise each callback
        // receives onCreate in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker starts and before any callback runs, so
        // all of them see the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each block builds the expected table from name-to-Column entries, then reads the real
        // table with TableInfo.read and compares the two. A Column takes a name, a type, notNull
        // and a primary-key position, so ("id", "INTEGER", true, 1) is a non-null first key
        // column. A position of 0 means the column is not in the key. None of the tables expects
        // foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsHourlyWorkBean = new HashMap<String, TableInfo.Column>(5);
        _columnsHourlyWorkBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsHourlyWorkBean.put("time", new TableInfo.Column("time", "INTEGER", false, 0));
        _columnsHourlyWorkBean.put("price", new TableInfo.Column("price", "TEXT", false, 0));
        _columnsHourlyWorkBean.put("workTime", new TableInfo.Column("workTime", "REAL", true, 0));
        _columnsHourlyWorkBean.put("remake", new TableInfo.Column("remake", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHourlyWorkBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHourlyWorkBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHourlyWorkBean = new TableInfo("HourlyWorkBean", _columnsHourlyWorkBean, _foreignKeysHourlyWorkBean, _indicesHourlyWorkBean);
        final TableInfo _existingHourlyWorkBean = TableInfo.read(_db, "HourlyWorkBean");
        // Any difference in columns, types, nullability or keys throws here with both
        // descriptions. The tables that come after this one are then never checked.
        if (! _infoHourlyWorkBean.equals(_existingHourlyWorkBean)) {
          throw new IllegalStateException("Migration didn't properly handle HourlyWorkBean(com.example.a14409.overtimerecord.entity.original.HourlyWorkBean).\n"
                  + " Expected:\n" + _infoHourlyWorkBean + "\n"
                  + " Found:\n" + _existingHourlyWorkBean);
        }
        final HashMap<String, TableInfo.Column> _columnsLeave = new HashMap<String, TableInfo.Column>(7);
        _columnsLeave.put("LeaveId", new TableInfo.Column("LeaveId", "INTEGER", true, 1));
        _columnsLeave.put("date", new TableInfo.Column("date", "INTEGER", false, 0));
        _columnsLeave.put("hour", new TableInfo.Column("hour", "INTEGER", true, 0));
        _columnsLeave.put("minute", new TableInfo.Column("minute", "INTEGER", true, 0));
        _columnsLeave.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsLeave.put("time", new TableInfo.Column("time", "TEXT", false, 0));
        _columnsLeave.put("classes", new TableInfo.Column("classes", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLeave = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLeave = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLeave = new TableInfo("Leave", _columnsLeave, _foreignKeysLeave, _indicesLeave);
        final TableInfo _existingLeave = TableInfo.read(_db, "Leave");
        if (! _infoLeave.equals(_existingLeave)) {
          throw new IllegalStateException("Migration didn't properly handle Leave(com.example.a14409.overtimerecord.entity.original.Leave).\n"
                  + " Expected:\n" + _infoLeave + "\n"
                  + " Found:\n" + _existingLeave);
        }
        final HashMap<String, TableInfo.Column> _columnsOvertime = new HashMap<String, TableInfo.Column>(12);
        // Here notNull is false, matching the CREATE statement for Overtime, while the key
        // position is still 1.
        _columnsOvertime.put("OvertimeId", new TableInfo.Column("OvertimeId", "INTEGER", false, 1));
        _columnsOvertime.put("date", new TableInfo.Column("date", "INTEGER", false, 0));
        _columnsOvertime.put("hour", new TableInfo.Column("hour", "INTEGER", true, 0));
        _columnsOvertime.put("minute", new TableInfo.Column("minute", "INTEGER", true, 0));
        _columnsOvertime.put("multiple", new TableInfo.Column("multiple", "TEXT", false, 0));
        _columnsOvertime.put("time", new TableInfo.Column("time", "TEXT", false, 0));
        _columnsOvertime.put("classes", new TableInfo.Column("classes", "TEXT", false, 0));
        _columnsOvertime.put("priceSubsidy", new TableInfo.Column("priceSubsidy", "TEXT", false, 0));
        _columnsOvertime.put("remake", new TableInfo.Column("remake", "TEXT", false, 0));
        _columnsOvertime.put("type", new TableInfo.Column("type", "TEXT", true, 0));
        _columnsOvertime.put("vacation", new TableInfo.Column("vacation", "TEXT", false, 0));
        _columnsOvertime.put("hourMoney", new TableInfo.Column("hourMoney", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOvertime = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOvertime = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOvertime = new TableInfo("Overtime", _columnsOvertime, _foreignKeysOvertime, _indicesOvertime);
        final TableInfo _existingOvertime = TableInfo.read(_db, "Overtime");
        if (! _infoOvertime.equals(_existingOvertime)) {
          throw new IllegalStateException("Migration didn't properly handle Overtime(com.example.a14409.overtimerecord.entity.original.Overtime).\n"
                  + " Expected:\n" + _infoOvertime + "\n"
                  + " Found:\n" + _existingOvertime);
        }
        final HashMap<String, TableInfo.Column> _columnsWageStatistics = new HashMap<String, TableInfo.Column>(8);
        // monthtime is a TEXT primary key, so the table holds at most one row per monthtime value.
        _columnsWageStatistics.put("monthtime", new TableInfo.Column("monthtime", "TEXT", true, 1));
        _columnsWageStatistics.put("take_working", new TableInfo.Column("take_working", "TEXT", false, 0));
        _columnsWageStatistics.put("Other_subsidies", new TableInfo.Column("Other_subsidies", "TEXT", false, 0));
        _columnsWageStatistics.put("other_deductions", new TableInfo.Column("other_deductions", "TEXT", false, 0));
        _columnsWageStatistics.put("leave_for_personal_affairs", new TableInfo.Column("leave_for_personal_affairs", "TEXT", false, 0));
        _columnsWageStatistics.put("social_security", new TableInfo.Column("social_security", "TEXT", false, 0));
        _columnsWageStatistics.put("accumulation_fund", new TableInfo.Column("accumulation_fund", "TEXT", false, 0));
        _columnsWageStatistics.put("income_tax", new TableInfo.Column("income_tax", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWageStatistics = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWageStatistics = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWageStatistics = new TableInfo("WageStatistics", _columnsWageStatistics, _foreignKeysWageStatistics, _indicesWageStatistics);
        final TableInfo _existingWageStatistics = TableInfo.read(_db, "WageStatistics");
        if (! _infoWageStatistics.equals(_existingWageStatistics)) {
          throw new IllegalStateException("Migration didn't properly handle WageStatistics(com.example.a14409.overtimerecord.entity.original.WageStatistics).\n"
                  + " Expected:\n" + _infoWageStatistics + "\n"
                  + " Found:\n" + _existingWageStatistics);
        }
      }
    }, "d480a27c6c0e9a5f89a3b11dbb8a2738", "a4b96e1347738ee0a83c7fd29392d950");
    // The helper configuration takes the context and name from the Room configuration. The
    // factory, not this class, decides which SQLite helper actually opens the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Observers are notified only for the table names listed here. A new entity table must be
    // added both here and to the schema code above.
    return new InvalidationTracker(this, "HourlyWorkBean","Leave","Overtime","WageStatistics");
  }

  @Override
  public void clearAllTables() {
    // assertNotMainThread is called before any database work, so a call on the main thread fails
    // before anything is deleted.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction. If any statement throws, setTransactionSuccessful
      // is skipped and endTransaction rolls every delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `HourlyWorkBean`");
      _db.execSQL("DELETE FROM `Leave`");
      _db.execSQL("DELETE FROM `Overtime`");
      _db.execSQL("DELETE FROM `WageStatistics`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full WAL checkpoint moves logged pages into the main file, and its cursor is closed at
      // once. VACUUM then reclaims freed space, but only when no enclosing transaction is still
      // open, because SQLite rejects VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  HourlyWorkDao workDao() {
    // This is double-checked lazy creation. The unlocked read covers the common case. The second
    // null test inside the lock stops two threads that both saw null from each building a
    // HourlyWorkDao_Impl.
    if (_hourlyWorkDao != null) {
      return _hourlyWorkDao;
    } else {
      synchronized(this) {
        if(_hourlyWorkDao == null) {
          _hourlyWorkDao = new HourlyWorkDao_Impl(this);
        }
        return _hourlyWorkDao;
      }
    }
  }

  @Override
  OvertimeDao overtimeDao() {
    if (_overtimeDao != null) {
      return _overtimeDao;
    } else {
      // Uses the same lazy pattern, locking on this database so that exactly one OvertimeDao_Impl
      // is created.
      synchronized(this) {
        if(_overtimeDao == null) {
          _overtimeDao = new OvertimeDao_Impl(this);
        }
        return _overtimeDao;
      }
    }
  }

  @Override
  LeaveDao leaveDao() {
    if (_leaveDao != null) {
      return _leaveDao;
    } else {
      // Same pattern for the leave DAO. Every caller receives the same LeaveDao_Impl bound to this
      // database.
      synchronized(this) {
        if(_leaveDao == null) {
          _leaveDao = new LeaveDao_Impl(this);
        }
        return _leaveDao;
      }
    }
  }

  @Override
  WageStatisticsDao wageDao() {
    if (_wageStatisticsDao != null) {
      return _wageStatisticsDao;
    } else {
      // Same pattern for the wage DAO. Its lock is the database object that the other three
      // accessors also use, so all DAO creation is serialized on it.
      synchronized(this) {
        if(_wageStatisticsDao == null) {
          _wageStatisticsDao = new WageStatisticsDao_Impl(this);
        }
        return _wageStatisticsDao;
      }
    }
  }
}
