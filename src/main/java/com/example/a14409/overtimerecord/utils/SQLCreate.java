package com.example.a14409.overtimerecord.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

public class SQLCreate {
    private SQLiteDatabase db;
    private String name;
    private SQLiteOpenHelper helper;
    public SQLCreate(Context context,String name,String sql){
        this.name=name;
        // Fixed schema version 1 with an empty upgrade, so the creation SQL runs only when the
        // file is first created.
        helper = new SQLiteOpenHelper(context, name, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL(sql);
            }
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // The database is opened in the constructor, so creating this object does disk I/O.
        db = helper.getReadableDatabase();
    }
    /**
     * 查询方法
     * @param table 表名
     * @param column 条件列名，为空时查询全部
     * @param value 条件值
     * @return 查询结果
     */
    public Cursor select(String table,String column,String value){
        // Only the value is bound. Table and column names are concatenated into the SQL. The
        // caller owns and must close the cursor.
        Cursor cursor;
        if(!TextUtils.isEmpty(column)){
            String sql = "select * from " + table + " where "+ column + "=?";
            cursor = db.rawQuery(sql, new String[]{value});
        }else {
            String sql = "select * from " + table;
            cursor = db.rawQuery(sql, null);
        }
        return cursor;
    }
    // 删除数据
    public void delete(String column, String id) {
        // Uses the table name given to the constructor, unlike deleteBy, which takes the table
        // as an argument.
        SQLiteDatabase db = helper.getReadableDatabase();
        String sql = "delete from " + name + " where "+ column +"=?";
        db.execSQL(sql, new Object[] {id});
    }


    /**
     * Exposes the shared open database for callers to write through.
     */
    public SQLiteDatabase getDatabase(){
        if(db!=null){
            return db;
        }
        return null;
    }

    /**
     * 删除选中项目
     * @param table 表名
     * @param column 条件列名
     * @param id 条件值
     */
    public void deleteBy(String table, String column, String id){
        String sql = "delete from " + table + " where "+ column +"=?";
        db.execSQL(sql, new String[] {id});
    }
}
