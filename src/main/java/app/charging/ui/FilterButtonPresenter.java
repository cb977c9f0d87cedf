/*
 * render sets the badge view's visibility from an Optional filter. The constructor builds the
 * click stream that observeState returns. Clicks become Idle states through ClicksToStateMapper,
 * and each is logged with the tracker before subscribers receive it. The constructor also sizes
 * the button from a dimension resource, and run resets the badge by rendering None.
 */
package app.charging.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brinobex.businessapp.R;

import app.charging.events.EventTracker;
import app.charging.model.FilterBase;
import app.presentation.ResultPresenter;
import g.a.b.a.events.Action;
import app.ui.binding.FabBaseBinding;
import app.optional.Optional;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import x1.m.b.i;

/**
 * Shows the filter badge while a filter is set and emits [ResultPresenter.ResultState.Idle]
 * to [clickStream] each time the filter button is clicked, tracking the tap in analytics.
 */
public final class FilterButtonPresenter implements ResultPresenter, Action {

    public final EventTracker analytics;
    public final FabBaseBinding binding;
    /**
     * Built once and returned as it is by observeState. The tracking side effect runs only while
     * something is subscribed.
     */
    public final Observable<ResultPresenter.ResultState> clickStream;

    /**
     * Some(NoFilter) hides the badge, Some of a FilterBase.Filter shows it, and None hides it. A
     * Some holding any other FilterBase leaves the visibility as it was.
     */
    @Override
    public void render(Optional<? extends FilterBase> optional) {
        i.d(optional, "value");

        if (optional instanceof Optional.Some) {
            FilterBase filterBase = (FilterBase) ((Optional.Some) optional).value;
            if (i.a(filterBase, FilterBase.NoFilter.INSTANCE)) {
                View view = binding.imageView;
                i.c(view, "binding.filterBadge");
                view.setVisibility(View.GONE);
            }
            else if (filterBase instanceof FilterBase.Filter) {
                View view2 = binding.imageView;
                i.c(view2, "binding.filterBadge");
                view2.setVisibility(View.VISIBLE);
            }

        } else {
            View view3 = binding.imageView;
            i.c(view3, "binding.filterBadge");
            view3.setVisibility(View.GONE);
        }
    }

    @Override
    public Observable<ResultPresenter.ResultState> observeState() {
        return this.clickStream;
    }

    /**
     * Teardown hides the badge by rendering None.
     */
    @Override
    public void run() {
        render(Optional.None.INSTANCE);
    }

    public FilterButtonPresenter(FabBaseBinding binding, EventTracker analytics) {
        i.d(binding, "binding");
        i.d(analytics, "analytics");

        this.binding = binding;
        this.analytics = analytics;

        // map comes before doOnNext, so the tracker sees the mapped Idle state and fires once per
        // click.
        Observable clicks = RxView.clicks(binding.fab)
                .map(ClicksToStateMapper.INSTANCE)
                .doOnNext(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        ResultPresenter.ResultState resultState = (ResultPresenter.ResultState) o;

                        FilterButtonPresenter.this.analytics.trackClick("filter", "bar_tapped");
                    }
                });

        i.c(clicks, "RxView.clicks(binding.fi\u2026          )\n            }");
        clickStream = clicks;

        FloatingActionButton filterButton = binding.fab;
        i.c(filterButton, "binding.filterButton");
        ImageButton filterButton2 = binding.fab;
        i.c(filterButton2, "binding.filterButton");
        Context context = filterButton2.getContext();
        i.c(context, "binding.filterButton.context");
        // The filter_button_size dimension is converted to pixels and applied as the button's
        // custom size.
        int size = context.getResources().getDimensionPixelSize(R.dimen.filter_button_size);

        filterButton.setCustomSize(size);

    }

}
