/*
 * Drives a RecyclerView from a plain list of RecyclerItem rows, where each row's view type is both
 * the layout resource to inflate and the key of the factory that builds its holder. Subclasses
 * register factories in their constructors and add rows through addAll. Binding hands a row to its
 * holder and then calls the onItemBound hook. Holders and the subscriptions in disposables live
 * until the adapter is detached, when every holder is unbound and every subscription is disposed.
 */
package app.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.sections.ItemViewHolder;
import app.ui.sections.ItemViewHolderFactory;
import app.ui.sections.RecyclerItem;

import java.util.ArrayList;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseItemAdapter extends app.ui.sections.BaseItemAdapter {
    /**
     * Holds the subscriptions made by subclass holder factories; clear() on detach disposes them
     * but leaves the container usable for later additions.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Keyed by layout id, and getItemViewType returns that same id, so every view type a row can
     * report needs an entry here or get returns null at creation.
     */
    public final SparseArray<ItemViewHolderFactory> viewHolderFactories = new SparseArray<>();

    public final ArrayList<RecyclerItem> items = new ArrayList<>();
    // Every holder created so far; all are unbound when the adapter is detached
    public final ArrayList<ItemViewHolder> attachedHolders = new ArrayList<>();

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    public final RecyclerItem getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) viewHolder;
        itemHolder.bind(items.get(position));
        onItemBound(itemHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // attachToRoot is false because RecyclerView adds the row view itself; the parent only
        // supplies layout params.
        View itemView = LayoutInflater.from(context).inflate(viewType, parent, false);
        ItemViewHolder itemHolder = viewHolderFactories.get(viewType).createViewHolder(itemView);
        attachedHolders.add(itemHolder);
        return itemHolder;
    }

    /**
     * Appends the given items after the current ones and tells the list about the new range.
     */
    public final void addAll(RecyclerItem[] newItems) {
        int start = items.size();
        java.util.Collections.addAll(items, newItems);
        notifyItemRangeInserted(start, newItems.length);
    }

    public void onItemBound(ItemViewHolder holder, int position) { }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        for (int i = 0; i < attachedHolders.size(); i++) {
            attachedHolders.get(i).unbind();
        }

        attachedHolders.clear();
        disposables.clear();
        super.onDetachedFromRecyclerView(recyclerView);
    }
}
