/*
 * Base RecyclerView holder for RecyclerItem types: subclasses must implement bind, while unbind
 * does nothing unless overridden.
 */
package app.ui.sections;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemViewHolder<ITEM extends RecyclerItem> extends RecyclerView.ViewHolder {
  public ItemViewHolder(View view) {
    super(view);
  }

  public abstract void bind(final ITEM item);

  public void unbind() {
    // Optional.
  }
}
