/*
 * Clears the signed-in state in two steps inside one Completable: the token store forgets the
 * token, then Room empties every table. Nothing runs until the Completable is subscribed, and the
 * work then runs on the io scheduler.
 */
package app.repository;

import androidx.room.RoomDatabase;

import app.charging.repository.TokenStore;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

/**
 * Signs the user out on this device: forgets the stored access token and empties the local
 * database of the user's data. Run on logout and when the backend refuses to refresh the token.
 */
public final class SyncAction {
    public final TokenStore tokenStore;
    public final RoomDatabase database;

    public SyncAction(TokenStore tokenStore, RoomDatabase database) {
        this.tokenStore = tokenStore;
        this.database = database;
    }

    public Completable invoke() {
        // Room refuses to clear its tables on the main thread.
        return Completable.fromAction(() -> {
            // The token goes first. If clearAllTables then throws, the token is already gone and
            // the Completable ends with that error.
            tokenStore.clearToken();
            database.clearAllTables();
        }).subscribeOn(Schedulers.io());
    }
}
