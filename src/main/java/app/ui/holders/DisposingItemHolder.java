package app.ui.holders;

import android.view.View;

import com.brinobex.presentation.mobile.recycler.HolderInflater;

import app.ui.sections.GenericViewHolder;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base row holder that gives each bind its own subscription scope. One CompositeDisposable is
 * cleared before every bind and on unbind, and then bindViews and onBind run in that order.
 */
public class DisposingItemHolder<T> extends GenericViewHolder<T> {
    public final CompositeDisposable disposables = new CompositeDisposable();

    public DisposingItemHolder(HolderInflater inflater, int layoutId) {
        super((View) inflater.invoke(layoutId));
    }

    @Override
    public final void onBindItem(T item) {
        // Uses clear rather than dispose, so the same CompositeDisposable keeps accepting new
        // subscriptions after each rebind.
        disposables.clear();
        bindViews(item);
        onBind(disposables, item);
    }

    @Override
    public final void onUnbind() {
        disposables.clear();
    }

    // Subscriptions added to whileBind are cleared on the next bind or on unbind
    public void onBind(CompositeDisposable whileBind, T item) {
    }

    /**
     * Hook for plain view updates; it is called before onBind.
     */
    public void bindViews(T item) {
    }
}
