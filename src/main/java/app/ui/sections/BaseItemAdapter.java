package app.ui.sections;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseItemAdapter<VM, VH extends RecyclerView.ViewHolder>
    extends RecyclerView.Adapter<VH> {

  /** Get the item by its position in the adapter */
  public abstract VM getItem(final int index);
}
