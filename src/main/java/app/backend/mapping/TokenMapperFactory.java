/*
 * Singleton provider whose get returns a new TokenMapper on every call.
 */
package app.backend.mapping;

import javax.inject.Provider;

public final class TokenMapperFactory implements Provider {
    public static final TokenMapperFactory INSTANCE = new TokenMapperFactory();

    @Override
    public final Object get() {
        return new TokenMapper();
    }
}
