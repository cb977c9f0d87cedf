/*
 * Immutable token record: a type, access and refresh strings, and a best-before time in
 * milliseconds, each set once by the constructor and exposed through a getter.
 */
package com.brinobex.data.local.model;

public class TokenLocalEntity {

    private final String type;
    private final long bestBeforeMillis;
    private final String access;
    private final String refresh;

    public TokenLocalEntity(String type, long bestBeforeMillis, String access,
            String refresh) {
        this.type = type;
        this.bestBeforeMillis = bestBeforeMillis;
        this.access = access;
        this.refresh = refresh;
    }

    public String getAccess() {
        return this.access;
    }

    public long getBestBeforeMillis() {
        return this.bestBeforeMillis;
    }

    public String getRefresh() {
        return this.refresh;
    }

    public String getType() {
        return this.type;
    }
}
