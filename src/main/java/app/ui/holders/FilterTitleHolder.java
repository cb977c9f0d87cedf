/*
 * Static title row for the charge-card filter section: it only inflates its layout and adds no
 * behavior beyond DisposingItemHolder.
 */
package app.ui.holders;

import androidx.annotation.NonNull;

import app.business.items.ChargeCardTitleItem;
import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.recycler.HolderInflater;

public final class FilterTitleHolder extends DisposingItemHolder<ChargeCardTitleItem> {

  public FilterTitleHolder(@NonNull HolderInflater inflater) {
    super(inflater, R.layout.item_session_history_filters_charge_card_title);
  }
}
