package app.ui.sections;

import android.view.View;

/** View holder factory that constructs a view holder of a specific type */
public interface ItemViewHolderFactory<ITEM extends RecyclerItem> {

  /**
   * Builds a holder around an already inflated item view.
   */
  ItemViewHolder<ITEM> createViewHolder(final View itemView);
}
