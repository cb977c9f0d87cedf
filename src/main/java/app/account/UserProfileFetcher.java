/*
 * Contract that fetches a single EvseId for a given owner email string.
 */
package app.account;

import app.time.duration.EvseId;
import io.reactivex.Single;

public interface UserProfileFetcher {
    Single<EvseId> fetchProfile(String ownerEmail);
}
