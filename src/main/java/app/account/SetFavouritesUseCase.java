/*
 * Declares the save call, whose Completable signals only completion or an error and carries no
 * value.
 */
package app.account;

import io.reactivex.Completable;

import java.util.List;

/**
 * Stores the ids of the user's favourite locations, replacing the ones stored before.
 */
public interface SetFavouritesUseCase {
    Completable save(List<Long> favourites);
}
