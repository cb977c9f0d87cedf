package app.account;

import app.time.duration.EvseId;
import v1.c.x;

/**
 * Fetches a profile identified by the owner's email.
 */
public interface UserProfileFetcher {
    x<EvseId> fetchProfile(String ownerEmail);
}
