/*
 * Contract for a stream of settled session lists for a given LanleViaResult.Present and an int
 * count, each list wrapped in Result.
 */
package app.account;

import app.charging.session.LanleViaResult;
import app.charging.session.Result;
import app.charging.session.SettledSession;

import io.reactivex.Observable;

import java.util.List;

public interface SettledSessionsSource {
  Observable<Result<List<SettledSession>>> observeSettledSessions(LanleViaResult.Present lanleVia, int count);
}
