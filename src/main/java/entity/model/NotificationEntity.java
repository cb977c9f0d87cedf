/*
 * Mutable holder for a date string and a count. It passes the date to i.d and takes any int count.
 */
package entity.model;

import x1.m.b.i;

public final class NotificationEntity {

    public String notificationDate;

    public int count;


    public NotificationEntity(String notificationDate, int count) {
        i.d(notificationDate, "notificationDate");
        this.notificationDate = notificationDate;
        this.count = count;
    }
}
