/*
 * Keeps the API key only to gate createClient, and the key is never checked the way the SDK checks
 * it.
 */
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

/**
 * Stand-in for the Places SDK entry point (com.google.android.libraries.places.api.Places), which
 * can't be had here: the SDK is initialised once per process with an API key, and each client it
 * creates answers from the one in-memory place directory of {@link PlacesClient.Directory}.
 */
public final class Places {
    private static String apiKey;

    private Places() {
    }

    public static synchronized boolean isInitialized() {
        return apiKey != null;
    }

    public static synchronized void initialize(Context context, String key) {
        if (key == null || key.isEmpty()) {
            throw new IllegalArgumentException("API key must not be empty");
        }
        apiKey = key;
    }

    public static synchronized PlacesClient createClient(Context context) {
        if (apiKey == null) {
            throw new IllegalStateException("Places must be initialized first");
        }
        return new PlacesClient.DirectoryClient(PlacesClient.Directory.INSTANCE);
    }
}
