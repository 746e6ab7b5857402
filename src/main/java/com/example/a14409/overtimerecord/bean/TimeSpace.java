package com.example.a14409.overtimerecord.bean;

/**
 * A span of time in epoch milliseconds, both ends inclusive.
 */
public class TimeSpace {
    public long startTime;
    public long endTime;
}
