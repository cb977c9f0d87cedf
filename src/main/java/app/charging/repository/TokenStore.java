/*
 * Declares storage of one TokenLocalEntity: save, read and clear it, and stream whether a token is
 * present.
 */
package app.charging.repository;

import com.brinobex.data.local.model.TokenLocalEntity;

import io.reactivex.Observable;

public interface TokenStore {
    void clearToken();

    TokenLocalEntity get();

    Observable<Boolean> observeTokenPresence();

    void saveToken(TokenLocalEntity tokenLocalEntity);
}
