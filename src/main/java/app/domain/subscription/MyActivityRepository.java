/*
 * Declares a store of the last charge card. add accepts only the Literal variant of TextOptional,
 * while observeRfIds may emit any variant.
 */
package app.domain.subscription;

import app.charging.session.TextOptional;

import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * The charge card the user last charged with, kept so the next session can start with it.
 */
public interface MyActivityRepository {

    /**
     * The stored card, then every later change of it.
     */
    Observable<TextOptional> observeRfIds();

    Completable add(TextOptional.Literal rfId);
}
