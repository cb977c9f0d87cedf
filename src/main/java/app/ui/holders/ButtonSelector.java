/*
 * RxJava function that discards whatever it receives and always yields the accountId of the
 * PaymentAccountItem it was built with.
 */
package app.ui.holders;

import org.jetbrains.annotations.NotNull;

import app.business.items.PaymentAccountItem;
import io.reactivex.functions.Function;

public final class ButtonSelector<T, R> implements Function {

  public final PaymentAccountItem item;

  @Override
  public Object apply(@NotNull Object it) {
    return item.accountId;
  }

  public ButtonSelector(PaymentAccountItem item) {
    this.item = item;
  }
}
