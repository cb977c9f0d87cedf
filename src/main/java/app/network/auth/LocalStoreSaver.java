/*
 * TokenManager wraps this in a FunctionConsumer so that each refreshed token entity is saved as
 * soon as the refresh call succeeds.
 */
package app.network.auth;

import com.brinobex.data.local.model.TokenLocalEntity;

import app.charging.repository.TokenStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import x1.m.b.i;

/**
 * Function wrapper that stores a token entity through TokenStore.saveToken and returns Unit.
 */
public final class LocalStoreSaver extends FunctionReferenceImpl implements Function1 {
    public LocalStoreSaver(TokenStore tokenStore) {
        // The tokenStore passed here becomes this.receiver, which invoke casts back to TokenStore.
        // The name and signature strings describe the referenced saveToken method.
        super(1, tokenStore, TokenStore.class, "saveToken", "saveToken(Lcom/brinobex/data/local/model/TokenLocalEntity;)V", 0);
    }

    @Override
    public Unit invoke(Object value) {
        TokenLocalEntity tokenLocalEntity = (TokenLocalEntity) value;
        i.d(tokenLocalEntity, "p1");
        ((TokenStore) this.receiver).saveToken(tokenLocalEntity);
        return Unit.INSTANCE;
    }
}
