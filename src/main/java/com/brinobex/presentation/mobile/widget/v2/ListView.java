package com.brinobex.presentation.mobile.widget.v2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.reactivex.Observable;

/**
 * A vertical list with pull-to-refresh and an empty state: the list and the empty view take turns,
 * {@link #showList()} shows the list, {@link #showEmptyView(int)} replaces it by a layout.
 */
public class ListView extends FrameLayout {

    /** One scroll of the list by dx, dy pixels. */
    public static final class ScrollEvent {
        public final RecyclerView view;
        public final int dx;
        public final int dy;

        public ScrollEvent(RecyclerView view, int dx, int dy) {
            this.view = view;
            this.dx = dx;
            this.dy = dy;
        }
    }

    private final SwipeRefreshLayout refreshLayout;
    private final RecyclerView recyclerView;
    private final FrameLayout emptyContainer;
    private RecyclerView.ItemDecoration[] currentDecorations;

    public ListView(Context context) {
        this(context, null);
    }

    public ListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        refreshLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        emptyContainer = new FrameLayout(context);
        emptyContainer.setVisibility(View.GONE);
        addView(emptyContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    /** Replaces the decorations added before; null only removes them. */
    public void setDecoration(RecyclerView.ItemDecoration[] decorations) {
        if (currentDecorations != null) {
            for (RecyclerView.ItemDecoration decoration : currentDecorations) {
                recyclerView.removeItemDecoration(decoration);
            }
            currentDecorations = null;
        }
        if (decorations != null) {
            for (RecyclerView.ItemDecoration decoration : decorations) {
                recyclerView.addItemDecoration(decoration);
            }
            currentDecorations = decorations;
        }
    }

    public void setSupportsChangeAnimations(boolean supports) {
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(supports);
        }
    }

    /** Shows the list and drops the empty view. */
    public void showList() {
        emptyContainer.removeAllViews();
        emptyContainer.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
    }

    /** Replaces the list by the layout, inflated anew each call, and returns its root. */
    public View showEmptyView(int layoutRes) {
        emptyContainer.removeAllViews();
        View view = LayoutInflater.from(getContext()).inflate(layoutRes, emptyContainer, false);
        emptyContainer.addView(view);
        refreshLayout.setRefreshing(false);
        refreshLayout.setVisibility(View.GONE);
        emptyContainer.setVisibility(View.VISIBLE);
        return view;
    }

    public void showRefresh() {
        refreshLayout.post(() -> refreshLayout.setRefreshing(true));
    }

    public void hideRefresh() {
        refreshLayout.post(() -> refreshLayout.setRefreshing(false));
    }

    /** One item per pull-to-refresh. */
    public Observable<Object> onRefresh() {
        return Observable.create(emitter -> {
            refreshLayout.setOnRefreshListener(() -> {
                if (!emitter.isDisposed()) {
                    emitter.onNext(Boolean.TRUE);
                }
            });
            emitter.setCancellable(() -> refreshLayout.setOnRefreshListener(null));
        });
    }

    /** One item per scroll of the list. */
    public Observable<ScrollEvent> scrollEvents() {
        return Observable.create(emitter -> {
            RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView view, int dx, int dy) {
                    if (!emitter.isDisposed()) {
                        emitter.onNext(new ScrollEvent(view, dx, dy));
                    }
                }
            };
            recyclerView.addOnScrollListener(listener);
            emitter.setCancellable(() -> recyclerView.removeOnScrollListener(listener));
        });
    }
}
