/*
 * Holds the fixed consent type and source strings sent when registering marketing consent.
 */
package com.brinobex.data.backend.request;

public final class RegisterMktConsentBodyKt {

    public static final String ConsentType = "Marketing";
    public static final String Source = "NewMotion Connect App";
}
