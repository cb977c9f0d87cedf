package app.ui.holders;

import android.view.View;

import com.brinobex.presentation.mobile.recycler.HolderInflater;

import app.ui.sections.GenericViewHolder;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base row holder that keeps the bound item for listeners set up once, such as click handlers. It
 * drops the item and clears its CompositeDisposable on unbind.
 */
public class ItemHolder<T> extends GenericViewHolder<T> {
    public T item;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public ItemHolder(HolderInflater inflater, int layoutId) {
        super((View) inflater.invoke(layoutId));
    }

    @Override
    public final void onBindItem(T item) {
        disposables.clear();
        // The item is stored before onItemBound, so the hook and any listener can read it.
        this.item = item;
        onItemBound(item);
    }

    @Override
    public final void onUnbind() {
        // The item is null after unbind, so listeners must check it before use.
        item = null;
        disposables.clear();
    }

    public void onItemBound(T item) {
    }
}
