/*
 * Declares storing and deleting notification entries, and observing either all of them or those
 * whose notification date matches a LIKE pattern.
 */
package app.charging.dao;

import entity.model.NotificationEntity;

import io.reactivex.Flowable;

import java.util.List;

public interface TokenOrderedDao
{
    void deleteAll();
    
    Flowable<List<NotificationEntity>> getAll();
    
    void insert(final NotificationEntity entity);
    
    void delete(final NotificationEntity entity);
    
    Flowable<List<NotificationEntity>> getByNotificationDate(final String notificationDate);
}
