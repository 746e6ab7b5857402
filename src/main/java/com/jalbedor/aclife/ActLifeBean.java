/*
 * One stored activity visit: start and end times, name and tag.
 */
package com.jalbedor.aclife;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class ActLifeBean {
    @Id
    long id;
    long startTime;
    long endTime;
    String name;
    String tag;
}
