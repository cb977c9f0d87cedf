/*
 * Declares one call that returns, as an RxJava Single, the session history for a user id, given a
 * LanleViaResult.Present filter and a count.
 */
package app.backend.api2;

import com.brinobex.data.backend.response.SessionHistoryResponse;

import app.charging.session.LanleViaResult;

import io.reactivex.Single;

public interface SessionHistoryApi {
    Single<SessionHistoryResponse> getSessionHistory(
            String userId,
            LanleViaResult.Present filter,
            int count
    );
}
