/*
 * Contract for adding, removing and reading all stored IdHolder records, with reads delivered as a
 * Flowable list.
 */
package app.charging.dao;

import entity.model.IdHolder;

import io.reactivex.Flowable;

import java.util.List;

public interface CurrentUserDao {
    int INITIAL_VALUE = 0;

    void insert(IdHolder id);

    void delete(IdHolder id);

    Flowable<List<IdHolder>> getAll();
}
