/*
 * Passes each received list to updateFavourites on the holder's repository and returns what that
 * call returns, so downstream steps get the repository's result instead of the list.
 */
package app.repository;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Hands the received list to the repository.
 */
public final class ChargeSessionListMapper<T, R> implements Function {
  public final ChargeSessionHolder owner;

  public ChargeSessionListMapper(ChargeSessionHolder chargeSessionHolder) {
    this.owner = chargeSessionHolder;
  }

  @Override 
  public Object apply(Object obj) {
    List list = (List) obj;
    return this.owner.repository.updateFavourites(list);
  }
}
