/*
 * Row built on the platform's simple selectable list layout. It shows a country's display name in
 * text1 and keeps the last bound CountryListItem in item, replacing it at every bind.
 */
package app.ui.holders;

import android.widget.TextView;

import app.business.items.CountryListItem;

import com.brinobex.presentation.mobile.recycler.HolderInflater;

public final class SelectableItemViewHolder extends DisposingItemHolder {

  public CountryListItem item;

  public SelectableItemViewHolder(final HolderInflater inflater) {
    super(inflater, android.R.layout.simple_selectable_list_item);
  }

  @Override
  public void bindViews(final Object o1) {
    final CountryListItem item1 = (CountryListItem) o1;
    this.item = item1;
    final TextView textView = itemView.findViewById(android.R.id.text1);
    textView.setText(item1.country.displayName);
  }
}
