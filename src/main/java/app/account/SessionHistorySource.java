/*
 * Declares the history query: an Observable of Result wrappers around lists of settled sessions,
 * limited by count and selected by the card filter.
 */
package app.account;

import app.charging.session.LanleViaResult;
import app.charging.session.Result;
import app.charging.session.SettledSession;

import io.reactivex.Observable;

import java.util.List;

/**
 * The settled sessions of the current customer: the first count of them for the cards in the filter.
 */
public interface SessionHistorySource {
    Observable<Result<List<SettledSession>>> sessionHistory(LanleViaResult.Present filter, int count);
}
