/*
 * Reads rows from an ItemList and builds holders through HolderProvider entries keyed by view
 * type, where a row's view type is its getHeight() value. Holders are bound with onBindItem and
 * released with onUnbind when RecyclerView recycles them, not when the adapter is detached.
 */
package app.ui.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.sections.GenericViewHolder;
import app.ui.sections.HolderProvider;
import app.ui.sections.ItemList;
import app.ui.sections.Measurable;

public final class CompositeAdapter extends RecyclerView.Adapter {
    public final SparseArray<HolderProvider> viewFactories = new SparseArray<>();
    public final ItemList delegate = new ItemList();

    @Override
    public final int getItemCount() {
        return delegate.getSize();
    }

    @Override
    public final int getItemViewType(int position) {
        return delegate.items.get(position).getHeight();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((GenericViewHolder) holder).onBindItem((Measurable) delegate.items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Nothing is inflated here; the provider builds the whole holder, and a getHeight value
        // with no registered provider makes get return null.
        return viewFactories.get(viewType).createHolder();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        GenericViewHolder genericHolder = (GenericViewHolder) holder;
        super.onViewRecycled(genericHolder);
        // The base recycle handling runs first, and the holder's own unbind runs after it.
        genericHolder.onUnbind();
    }
}
