/*
 * Heading for the payment accounts list that holds a title and a subtitle, both checked non-null,
 * and reports the item_payment_accounts_title layout.
 */
package app.business.items;

import app.ui.sections.Measurable;

import com.brinobex.businessapp.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PaymentAccountsTitleItem implements Measurable {

  @NotNull
  public final String title;
  @NotNull
  public final String subtitle;

  public PaymentAccountsTitleItem(@NotNull String title, @NotNull String subtitle) {
    Intrinsics.checkParameterIsNotNull(title, "title");
    Intrinsics.checkParameterIsNotNull(subtitle, "subtitle");
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  public int getHeight() {
    return R.layout.item_payment_accounts_title;
  }
}
