/*
 * Streams a customer's settled charging sessions one page at a time, and a single session by id.
 * Results arrive wrapped in Result, with an Optional where none may exist.
 */
package app.subscription.countries;

import app.optional.Optional;
import app.time.duration.SessionId;
import app.charging.session.LanleViaResult;
import app.charging.session.CustomerDetails;
import app.charging.session.Result;
import app.charging.session.SettledSession;

import io.reactivex.Observable;

import java.util.List;

public interface ReportRepository {
    Observable<Result<List<SettledSession>>> observeSessions(CustomerDetails customerDetails, LanleViaResult.Present present, int page);

    Observable<Result<Optional<SettledSession>>> observeSession(SessionId sessionId);
}
