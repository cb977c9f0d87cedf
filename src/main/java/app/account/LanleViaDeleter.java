package app.account;

import java.util.List;

import v1.c.b;

/**
 * Deletes the cards with the given ids, completing with no value.
 */
public interface LanleViaDeleter {
  b delete(List<Long> chargeCardIds);
}
