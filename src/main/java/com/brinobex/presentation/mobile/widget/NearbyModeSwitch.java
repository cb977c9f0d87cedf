/*
 * Shows one of two inflated copies of the same layout: a current-location row and a
 * selected-location row. Tapping a row's icon slides the other row in over it. Calling
 * disableModeChange or enableModeChange swaps the row instantly. Nothing is shown until one of
 * these two methods is called. onModeChange merges the tap-driven and programmatic switches into
 * one Mode stream.
 */
package com.brinobex.presentation.mobile.widget;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;
import com.brinobex.businessapp.databinding.ViewNearbyModeBinding;
import com.brinobex.domain.search.model.Place;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class NearbyModeSwitch extends FrameLayout {
    /**
     * Relays programmatic switches. A PublishRelay does not replay, so switches made before
     * onModeChange is subscribed are not seen.
     */
    private final PublishRelay<Mode> modeChangeInCode = PublishRelay.create();
    private final ViewNearbyModeBinding currentLocationBinding;
    private final ViewNearbyModeBinding selectedLocationBinding;

    /**
     * Chains to the three-argument constructor with no attributes and a default style of 0.
     */
    public NearbyModeSwitch(Context context) {
        this(context, null);
    }

    public NearbyModeSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NearbyModeSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        currentLocationBinding = createCurrentLocationBinding(context);
        selectedLocationBinding = createSelectedLocationBinding(context);
    }

    /**
     * This constructor does not delegate, so it builds both bindings itself.
     */
    public NearbyModeSwitch(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        currentLocationBinding = createCurrentLocationBinding(context);
        selectedLocationBinding = createSelectedLocationBinding(context);
    }

    /**
     * Current-location row: the label shows the GPS icon and fixed text, and the action icon is
     * the search symbol.
     */
    private ViewNearbyModeBinding createCurrentLocationBinding(Context context) {
        return create(context,
                R.drawable.ic_nearby_gps_fixed_20dp,
                R.drawable.ic_nearby_search_20dp,
                context.getResources().getString(R.string.chargepoints_in_close_proximity)
        );
    }

    /**
     * Selected-location row: the icons are the reverse, and the label stays empty until
     * enableModeChange writes the place description.
     */
    private ViewNearbyModeBinding createSelectedLocationBinding(Context context) {
        return create(context,
                R.drawable.ic_nearby_search_20dp,
                R.drawable.ic_nearby_gps_fixed_20dp,
                ""
        );
    }

    private ViewNearbyModeBinding create(Context context, int labelIcon, int symbolIcon, String label) {
        // Inflated with this view as parent but not attached, so layout params suit this
        // FrameLayout while adding is left to addView.
        final ViewNearbyModeBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.view_nearby_mode, this, false, null);
        binding.label.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(labelIcon), null, null, null);
        binding.label.setText(label);
        binding.icon.setImageResource(symbolIcon);
        return binding;
    }

    private void replace(final View isShownView, View incomingView) {
        // The incoming view starts one shown-view width to the right and slides to 0. For example,
        // with a width of 360 it starts at x = 360.
        incomingView.setTranslationX(isShownView.getWidth());
        addView(incomingView);
        incomingView.animate()
                .translationX(0)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        onShow();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                        // The outgoing view is also removed when the animation is cancelled, so
                        // two rows never stay stacked.
                        onShow();
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }

                    private void onShow() {
                        removeView(isShownView);
                    }
                })
                .start();
    }

    private void setModeChangeEnable(boolean enabled) {
        // Clears every child first, including rows left mid-slide, before adding the chosen row.
        removeAllViews();
        if (enabled) {
            // The current-location icon is shown only after switching is enabled. This lets a tap
            // return from the current row to the selected row. When disabled, the icon is hidden
            // and the current row cannot switch.
            currentLocationBinding.icon.setVisibility(View.VISIBLE);
            addView(selectedLocationBinding.getRoot());
            modeChangeInCode.accept(Mode.SELECTED_LOCATION);
        } else {
            currentLocationBinding.icon.setVisibility(View.GONE);
            addView(currentLocationBinding.getRoot());
            modeChangeInCode.accept(Mode.CURRENT_LOCATION);
        }
    }

    public void disableModeChange() {
        setModeChangeEnable(false);
    }

    public void enableModeChange(Place place) {
        setModeChangeEnable(true);
        // The label is written after the row is shown. The place must be non-null.
        selectedLocationBinding.label.setText(place.description);
    }

    /**
     * Each call creates new click streams. RxView.clicks sets the icon's click listener, so a
     * later subscription replaces an earlier one's taps.
     */
    public Observable<Mode> onModeChange() {
        final View currentLocationView = currentLocationBinding.getRoot();
        final View selectedLocationView = selectedLocationBinding.getRoot();

        // A tap on the current row's icon slides in the selected row and reports
        // SELECTED_LOCATION. The selected label keeps whatever text it last had.
        final Observable<Mode> selectedModeChanges = RxView.clicks(currentLocationBinding.icon)
                .doOnNext(new Consumer<Object>() {
                    @Override
                    public void accept(Object v) {
                        replace(currentLocationView, selectedLocationView);
                    }
                })
                .map(new Function<Object, Mode>() {
                    @Override
                    public Mode apply(Object v) {
                        return Mode.SELECTED_LOCATION;
                    }
                });

        final Observable<Mode> currentModeChanges = RxView.clicks(selectedLocationBinding.icon)
                .doOnNext(new Consumer<Object>() {
                    @Override
                    public void accept(Object v) {
                        replace(selectedLocationView, currentLocationView);
                    }
                })
                .map(new Function<Object, Mode>() {
                    @Override
                    public Mode apply(Object v) {
                        return Mode.CURRENT_LOCATION;
                    }
                });


        // Programmatic switches arrive without animation, and tap switches arrive after their
        // slide has started.
        return Observable.merge(modeChangeInCode, selectedModeChanges, currentModeChanges);
    }

    /**
     * Identifies which row is being shown.
     */
    public enum Mode {
        CURRENT_LOCATION, SELECTED_LOCATION
    }
}
