/*
 * Swipe-to-refresh layout that builds its own RecyclerView child with a vertical
 * LinearLayoutManager. Callers pass in adapters and decorations through this class.
 * Pull-to-refresh gestures come out as an Rx stream of UiEvent. A reorderable adapter gets an
 * ItemTouchHelper that is swapped out whenever the adapter changes.
 */
package com.brinobex.presentation.mobile.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.business.touch.TouchAdapter;
import app.business.touch.TouchCallback;
import app.ext.common.ThemeAttrs;

import com.brinobex.presentation.view.event.UiEvent;

import com.jakewharton.rxbinding2.support.v4.widget.RxSwipeRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableNever;

import java.util.Objects;

public class ListLayout extends SwipeRefreshLayout {

    /**
     * Fixed at construction; it decides both whether the pull gesture is enabled and which stream
     * onRefresh returns.
     */
    private final boolean canRefresh;
    private final RecyclerView recyclerView;
    private final SwipeRefreshLayout refreshLayout;
    private final LinearLayoutManager layoutManager;

    /**
     * The decorations added last, kept so the next setDecoration can remove exactly these.
     */
    private RecyclerView.ItemDecoration[] currentDecorations;

    /**
     * The helper attached to the RecyclerView for the current reorder adapter, or null when none
     * is attached.
     */
    private ItemTouchHelper itemTouchHelper;

    public ListLayout(Context context) {
        super(context);
        canRefresh = true;
        recyclerView = new RecyclerView(context);
        refreshLayout = this;
        // Called during construction, so an override in a subclass runs before that subclass's own
        // fields are set.
        layoutManager = createLayoutManager(recyclerView.getContext());
        init();
    }

    public ListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only index 0 of the attribute array is read, and it defaults to true when absent.
        TypedArray a = context.obtainStyledAttributes(attrs, ThemeAttrs.buttonAttrs);
        canRefresh = a.getBoolean(0, true);
        a.recycle();
        // The same XML attributes are applied to the inner RecyclerView as to this layout.
        recyclerView = new RecyclerView(context, attrs);
        refreshLayout = this;
        layoutManager = createLayoutManager(recyclerView.getContext());
        init();
    }

    private void init() {
        // The child id is this layout's id modulo 1000; for example, 2131231234 gives 234. A
        // layout without an id (-1) gives the child -1, because Java's remainder keeps the sign.
        final int idLower = getId() % 1000;
        recyclerView.setId(idLower);
        addView(recyclerView);

        recyclerView.setLayoutManager(layoutManager);
        refreshLayout.setEnabled(canRefresh);
    }

    private void setupRefreshing(boolean refreshing) {
        // Posting defers the change to the view's message queue, so showRefresh and hideRefresh
        // can be called before the layout is attached or measured.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(refreshing);
            }
        });
    }

    public LinearLayoutManager createLayoutManager(Context context) {
        return new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
    }

    public int getPosition(View view) {
        return recyclerView.getChildAdapterPosition(view);
    }

    public void hideRefresh() {
        setupRefreshing(false);
    }

    /**
     * When refreshing is allowed, each pull emits the shared UiEvent.INSTANCE. Otherwise the
     * returned observable never emits or completes.
     */
    public final Observable<UiEvent> onRefresh() {
        if (canRefresh) {
            SwipeRefreshLayout refreshLayout = this.refreshLayout;
            Objects.requireNonNull(refreshLayout, "view == null");
            return RxSwipeRefreshLayout.refreshes(refreshLayout).map(new Function<Object, UiEvent>() {
                @Override
                public UiEvent apply(Object v) {
                    return UiEvent.INSTANCE;
                }
            });
        } else {
            // ObservableNever is typed over Object, so it is cast through the raw type to match
            // the return type.
            return (Observable<UiEvent>) (Observable) ObservableNever.INSTANCE;
        }
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    /**
     * Removes the previously added decorations before adding the new ones. Passing null only
     * clears them. The array is kept by reference, not copied.
     */
    public void setDecoration(RecyclerView.ItemDecoration[] decorations) {
        if (currentDecorations != null) {
            for (int i = 0, len = currentDecorations.length; i < len; i++) {
                RecyclerView.ItemDecoration decoration = currentDecorations[i];
                recyclerView.removeItemDecoration(decoration);
            }
            currentDecorations = null;
        }
        if (decorations != null) {
            for (int i = 0, len = decorations.length; i < len; i++) {
                RecyclerView.ItemDecoration decoration = decorations[i];
                recyclerView.addItemDecoration(decoration);
            }
            currentDecorations = decorations;
        }
    }

    /**
     * Only TouchAdapter instances are accepted. Any other adapter throws before anything changes.
     * The old helper is detached before a new one is attached. Null detaches and drops the helper,
     * and also clears the adapter.
     */
    public void setReorderAdapter(RecyclerView.Adapter adapter) {
        if (adapter != null) {
            if (adapter instanceof TouchAdapter) {
                TouchAdapter ah = (TouchAdapter) adapter;
                if (itemTouchHelper != null) {
                    itemTouchHelper.attachToRecyclerView(null);
                }
                TouchCallback callback = new TouchCallback(ah);
                itemTouchHelper = new ItemTouchHelper(callback);
                itemTouchHelper.attachToRecyclerView(recyclerView);
            } else {
                throw new UnsupportedOperationException("adapter must implement ItemTouchHelperAdapter");
            }
        } else {
            if (itemTouchHelper != null) {
                itemTouchHelper.attachToRecyclerView(null);
                itemTouchHelper = null;
            }
        }
        recyclerView.setAdapter(adapter);
    }

    public void showRefresh() {
        setupRefreshing(true);
    }

}
