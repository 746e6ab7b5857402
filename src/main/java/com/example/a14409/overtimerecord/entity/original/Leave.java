/*
 * Room entity for one leave record; LeaveId is generated on insert when left at zero, and the
 * other columns are stored as given.
 */
package com.example.a14409.overtimerecord.entity.original;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import java.util.Date;

@Entity
public class Leave {
    @PrimaryKey(autoGenerate = true)
    public long LeaveId;
    public String type;
    public String time;
    public Date date;
    public int hour;
    public int minute;
    public String classes;
}
