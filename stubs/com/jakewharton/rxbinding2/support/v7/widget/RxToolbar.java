// Stand-in for RxToolbar of rxbinding-appcompat-v7 2.x, which is built against the old support
// library Toolbar and can't take androidx.appcompat.widget.Toolbar. Same behaviour: one menu item
// per click, listener removed on dispose.
package com.jakewharton.rxbinding2.support.v7.widget;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

public final class RxToolbar {
    private RxToolbar() {
    }

    /** Emits the menu item on every click of a toolbar menu item. */
    @NonNull
    public static Observable<MenuItem> itemClicks(@NonNull final Toolbar view) {
        return new Observable<MenuItem>() {
            @Override
            protected void subscribeActual(final Observer<? super MenuItem> observer) {
                // Unlike the library, nothing here checks that view is non-null or that
                // subscribing happens on the main thread.
                Listener listener = new Listener(view, observer);
                observer.onSubscribe(listener);
                view.setOnMenuItemClickListener(listener);
            }
        };
    }

    static final class Listener extends MainThreadDisposable implements Toolbar.OnMenuItemClickListener {
        private final Toolbar view;
        private final Observer<? super MenuItem> observer;

        Listener(Toolbar view, Observer<? super MenuItem> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            if (!isDisposed()) {
                observer.onNext(item);
                return true;
            }
            return false;
        }

        @Override
        protected void onDispose() {
            view.setOnMenuItemClickListener(null);
        }
    }
}
