/*
 * Contract that deletes charge cards by a list of ids and completes without a value.
 */
package app.account;

import java.util.List;

import io.reactivex.Completable;

public interface LanleViaDeleter {
  Completable delete(List<Long> chargeCardIds);
}
