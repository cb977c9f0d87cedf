// Stand-in for RxSearchView of rxbinding-appcompat-v7 2.x, which is built against the old support
// library SearchView and can't take androidx.appcompat.widget.SearchView. Same behaviour: the
// current query on subscribe, then one value per text change; listener removed on dispose.
package com.jakewharton.rxbinding2.support.v7.widget;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

public final class RxSearchView {
    private RxSearchView() {
    }

    /** Emits the search view's current query text, then the text after every change. */
    @NonNull
    public static Observable<CharSequence> queryTextChanges(@NonNull final SearchView view) {
        return new Observable<CharSequence>() {
            @Override
            protected void subscribeActual(final Observer<? super CharSequence> observer) {
                // Unlike the library, nothing here checks that view is non-null or that
                // subscribing happens on the main thread, and a plain Observable is returned, so
                // skipInitialValue is not offered.
                Listener listener = new Listener(view, observer);
                observer.onSubscribe(listener);
                view.setOnQueryTextListener(listener);
                observer.onNext(view.getQuery());
            }
        };
    }

    static final class Listener extends MainThreadDisposable implements SearchView.OnQueryTextListener {
        private final SearchView view;
        private final Observer<? super CharSequence> observer;

        Listener(SearchView view, Observer<? super CharSequence> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        public boolean onQueryTextChange(String text) {
            if (!isDisposed()) {
                observer.onNext(text);
                return true;
            }
            return false;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            return false;
        }

        @Override
        protected void onDispose() {
            view.setOnQueryTextListener(null);
        }
    }
}
