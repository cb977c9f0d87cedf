// Stand-in for RxSwipeRefreshLayout of rxbinding-support-v4 2.x, which is built against the old
// support library SwipeRefreshLayout and can't take androidx.swiperefreshlayout.widget.
// SwipeRefreshLayout. Same behaviour: one item per pull-to-refresh, listener removed on dispose.
package com.jakewharton.rxbinding2.support.v4.widget;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jakewharton.rxbinding2.internal.Notification;
import com.jakewharton.rxbinding2.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

public final class RxSwipeRefreshLayout {
    private RxSwipeRefreshLayout() {
    }

    /** Emits on every refresh that the user starts by swiping. */
    @NonNull
    public static Observable<Object> refreshes(@NonNull final SwipeRefreshLayout view) {
        Preconditions.checkNotNull(view, "view == null");
        return new Observable<Object>() {
            @Override
            protected void subscribeActual(final Observer<? super Object> observer) {
                if (!Preconditions.checkMainThread(observer)) {
                    return;
                }
                Listener listener = new Listener(view, observer);
                observer.onSubscribe(listener);
                view.setOnRefreshListener(listener);
            }
        };
    }

    static final class Listener extends MainThreadDisposable implements SwipeRefreshLayout.OnRefreshListener {
        private final SwipeRefreshLayout view;
        private final Observer<? super Object> observer;

        Listener(SwipeRefreshLayout view, Observer<? super Object> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        public void onRefresh() {
            if (!isDisposed()) {
                observer.onNext(Notification.INSTANCE);
            }
        }

        @Override
        protected void onDispose() {
            view.setOnRefreshListener(null);
        }
    }
}
