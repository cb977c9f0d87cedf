/*
 * Reuses FirstLineItem's required first line, optional second line and optional icon for a charge
 * card session row, and gives its own layout through getHeight.
 */
package app.business.items;

import com.brinobex.businessapp.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChargeCardSessionItem extends FirstLineItem {

  public ChargeCardSessionItem(@NotNull String firstLine, @Nullable String secondLine, @Nullable Integer icon) {
    super(firstLine, secondLine, icon);
    Intrinsics.checkParameterIsNotNull(firstLine, "firstLine");
  }

  @Override
  public int getHeight() {
    return R.layout.item_session_charge_card;
  }
}
