package app.ui.sections;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Base view holder for items of type T */
public abstract class GenericViewHolder<T> extends RecyclerView.ViewHolder {
  public GenericViewHolder(View view) {
    super(view);
  }

  /**
   * Both hooks are no-ops so subclasses override only what they need.
   */
  public void onBindItem(final T item) {
    // Optional.
  }

  public void onUnbind() {
    // Optional.
  }
}
