/*
 * Turns the backend result of a push-token update into a Completable. On Success, it saves the new
 * token under the registered-token preference key through a PreferenceSaveAction. On Failure, it
 * errors with the message "failed to update push token".
 */
package app.repository;

import android.content.SharedPreferences;

import app.backend.api2.SessionBackend;

import app.subscription.optional.OptionalValue.PresentValue;
import io.reactivex.functions.Function;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class PushTokenUpdateMapper<T, R> implements Function {
    public final PushTokenRepository owner;
    public final PresentValue pushToken;

    public PushTokenUpdateMapper(PushTokenRepository owner, PresentValue pushToken) {
        this.owner = owner;
        this.pushToken = pushToken;
    }

    @Override
    public Object apply(Object o) {
        SessionBackend.BackendResult it = (SessionBackend.BackendResult) o;
        io.reactivex.Completable completable;
        if (Intrinsics.areEqual(it, SessionBackend.BackendResult.Success.INSTANCE)) {
            PreferencesHolder localStore = this.owner.localStore;
            PresentValue nextToken = this.pushToken;
            Objects.requireNonNull(localStore);
            SharedPreferences userPrefs = localStore.userPrefs;
            PreferenceSaveAction nextTokenAction = new PreferenceSaveAction(userPrefs, "com.brinobex.businessapp.key.registered_push_token", nextToken);
            // fromAction runs the save only when the Completable is subscribed, so calling apply
            // by itself writes nothing to preferences.
            completable = io.reactivex.Completable.fromAction(nextTokenAction);
        } else {
            // A result that is neither the Success nor the Failure singleton makes apply throw
            // NoWhenBranchMatchedException instead of returning a Completable.
            if (!Intrinsics.areEqual(it, SessionBackend.BackendResult.Failure.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }

            Throwable error = new Throwable("failed to update push token");
            completable = io.reactivex.Completable.error(error);
        }

        return completable;
    }
}
