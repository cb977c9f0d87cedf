/*
 * Kotlin function object that turns a stored token entity into an AccessToken built only from its
 * type and access strings. TokenManager uses the shared INSTANCE for both the cached token and the
 * refreshed token.
 */
package app.network.auth;

import com.brinobex.data.backend.model.AccessToken;
import com.brinobex.data.local.model.TokenLocalEntity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import x1.m.b.i;

public final class EntityToAccessTokenMapper extends Lambda<AccessToken> implements Function1<TokenLocalEntity, AccessToken> {
    public static final EntityToAccessTokenMapper INSTANCE = new EntityToAccessTokenMapper();

    public EntityToAccessTokenMapper() {
        // Arity 1 matches the single entity parameter that invoke takes.
        super(1);
    }

    @Override
    public AccessToken invoke(TokenLocalEntity tokenLocalEntity) {
        i.d(tokenLocalEntity, "it");
        String type = tokenLocalEntity.getType();
        i.c(type, "it.type");
        String access = tokenLocalEntity.getAccess();
        i.c(access, "it.access");
        return new AccessToken(type, access);
    }
}
