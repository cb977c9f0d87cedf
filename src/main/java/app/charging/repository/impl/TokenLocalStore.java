/*
 * Stores a token as Gson JSON under one preferences key and tracks whether it exists through a
 * BehaviorRelay seeded from that key at construction. saveToken and clearToken change the
 * preference and then push true or false. get() throws GenericException when the key is absent and
 * otherwise parses the stored JSON.
 */
package app.charging.repository.impl;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.brinobex.data.local.model.TokenLocalEntity;

import app.charging.repository.TokenStore;
import app.error.GenericException;

import io.reactivex.Observable;

public class TokenLocalStore implements TokenStore {

    private static final String NAMESPACE = "com.brinobex.businessapp.";

    public final SharedPreferences preferences;
    public final Gson gson;
    public final BehaviorRelay<Boolean> tokenRelay;

    public TokenLocalStore(SharedPreferences preferences, Gson gson) {
        this.preferences = preferences;
        this.gson = gson;

        this.tokenRelay = BehaviorRelay.createDefault(preferences.contains(NAMESPACE + "key.token"));
    }

    @Override
    public Observable<Boolean> observeTokenPresence () {
        // distinctUntilChanged passes on the current presence first and then only real changes, so
        // two saves in a row emit true once.
        return tokenRelay.distinctUntilChanged();
    }

    @Override
    public void saveToken(TokenLocalEntity token) {
        preferences.edit().putString(NAMESPACE + "key.token", gson.toJson(token)).apply();
        tokenRelay.accept(true);
    }

    @Override
    public TokenLocalEntity get() {
        if (!preferences.contains(NAMESPACE + "key.token")) {
            throw new GenericException();
        }
        return gson.fromJson(preferences.getString(NAMESPACE + "key.token", null), TokenLocalEntity.class);
    }

    @Override
    public void clearToken() {
        preferences.edit().remove(NAMESPACE + "key.token").apply();
        tokenRelay.accept(false);
    }
}
