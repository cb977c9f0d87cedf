/*
 * Converts a backend token into a stored token, turning the lifetime in seconds into an absolute
 * expiry in epoch milliseconds.
 */
package app.backend.mapping;

import com.brinobex.data.backend.model.TokenBackendEntity;
import com.brinobex.data.local.model.TokenLocalEntity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TokenMapper implements Function1<TokenBackendEntity, TokenLocalEntity> {
    @Override
    public TokenLocalEntity invoke(TokenBackendEntity p1) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        long now = System.currentTimeMillis();
        // With expires_in 3600 and clock time T, expiry is T + 3,600,000 ms.
        long expiresAt = now + (p1.expires_in * 1000);
        return new TokenLocalEntity(p1.token_type, expiresAt, p1.access_token, p1.refresh_token);
    }
}
