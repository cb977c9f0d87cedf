// Stand-in for FirebaseRemoteConfigSettings of Firebase Remote Config, which no registry here
// serves. Carries the minimum fetch interval the stand-in FirebaseRemoteConfig honours.
package com.google.firebase.remoteconfig;

/**
 * Only the minimum fetch interval is kept; the library's settings also carry a fetch timeout
 * (setFetchTimeoutInSeconds).
 */
public final class FirebaseRemoteConfigSettings {
    /** The library's default: twelve hours between fetches. */
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 12 * 60 * 60;

    private final long minimumFetchIntervalInSeconds;

    FirebaseRemoteConfigSettings(Builder builder) {
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    public long getMinimumFetchIntervalInSeconds() {
        return minimumFetchIntervalInSeconds;
    }

    public static final class Builder {
        private long minimumFetchIntervalInSeconds = DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;

        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            if (seconds < 0) {
                throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. " + seconds + " is an invalid argument");
            }
            this.minimumFetchIntervalInSeconds = seconds;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}
