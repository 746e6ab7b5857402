/*
 * A Room entity row that also travels between components as a Parcelable. Room builds rows through
 * the public no-argument constructor and the setters. The parcel constructor is marked @Ignore so
 * Room skips it; it reads the five fields back in the order writeToParcel writes them. CREATOR is
 * the hook Android uses to rebuild the object from a Parcel.
 */
package com.example.a14409.overtimerecord.entity.original;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One hourly-work record: the day, the price per hour and the hours worked. It travels between
 * screens as the extra "bean".
 */
@Entity
public class HourlyWorkBean implements Parcelable {
    /**
     * With autoGenerate on a primitive long, Room treats 0 as unset and assigns a fresh key on
     * insert.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private Date time;
    private BigDecimal price;
    private float workTime;
    private String remake;

    public HourlyWorkBean() {
    }

    @Ignore
    private HourlyWorkBean(Parcel in) {
        // The order must match writeToParcel exactly: id, time, price, workTime, remake. Swapping
        // two reads would, for example, cast a written BigDecimal to Date and throw
        // ClassCastException.
        id = in.readLong();
        time = (Date) in.readSerializable();
        price = (BigDecimal) in.readSerializable();
        workTime = in.readFloat();
        remake = in.readString();
    }

    public static final Creator<HourlyWorkBean> CREATOR = new Creator<HourlyWorkBean>() {
        @Override
        public HourlyWorkBean createFromParcel(Parcel in) {
            return new HourlyWorkBean(in);
        }

        @Override
        public HourlyWorkBean[] newArray(int size) {
            return new HourlyWorkBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        // Date and BigDecimal go through Java serialization; a null value is written and read back
        // as null.
        dest.writeSerializable(time);
        dest.writeSerializable(price);
        dest.writeFloat(workTime);
        dest.writeString(remake);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * True when the day or the price is missing; the database cannot store such a record.
     */
    public boolean isNull() {
        return time == null || price == null;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public float getWorkTime() {
        return workTime;
    }

    public void setWorkTime(float workTime) {
        this.workTime = workTime;
    }

    public String getRemake() {
        return remake;
    }

    public void setRemake(String remake) {
        this.remake = remake;
    }
}
