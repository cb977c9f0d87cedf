/*
 * Builds a start and a stop button from the same action layout, puts at most one of them into the
 * given container according to the current control phase, and exposes their clicks as UiEvent
 * streams. setPhase records the phase, adds or removes the button views and sets the enabled flag
 * of the visible button's label state object. Plan selection, continue clicks and the retry,
 * message and choice streams are not handled here; each is passed straight to one of the four
 * delegates given to the constructor. No button is in the container until setPhase asks for one.
 */
package app.charging.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.presentation.PlayerControls;
import app.presentation.SubscriptionView;
import app.support.dialog.ChargeCardPresenter;
import app.support.dialog.ChoiceDialogSource;
import app.support.dialog.RetryDialogSource;
import app.support.dialog.SupportCallHandler;
import g.a.b.a.events.ChoiceEventSource;
import g.a.b.a.events.RetryEventSource;
import g.a.b.a.events.UiEventSource;
import app.charging.items.ActionStyle;
import app.charging.items.SelectableItemState;
import app.ui.binding.ButtonDataBinding;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.view.event.UiEvent;

import io.reactivex.Observable;

import java.util.Objects;

import kotlin.Unit;

public final class ChargeControlView implements PlayerControls, SubscriptionView, RetryEventSource, UiEventSource, ChoiceEventSource {

    public final SelectableItemState startLabel;

    public final ActionButton startButton;

    public final SelectableItemState stopLabel;
    public final ActionButton stopButton;
    public final ChargeCardPresenter preStartDelegate;
    public final SupportCallHandler newMotionSupportDelegate;
    public final RetryDialogSource thirdPartySupportDelegate;
    public final ChoiceDialogSource noActionErrorDelegate;
    /**
     * Last phase given to setPhase, or HIDDEN before any call; getState returns it as is.
     */
    public PlayerControls.Phase state;

    /**
     * Pairs an inflated action view with its binding and the container it belongs to; isShown
     * tracks whether this object has added the view, so repeated setVisible calls with the same
     * value add or remove nothing.
     */
    public static final class ActionButton {
        public final LinearLayout parent;
        public final View view;
        public final ButtonDataBinding binding;
        public boolean isShown;

        public ActionButton(LinearLayout parent, View view, ButtonDataBinding actionBinding) {
            this.parent = parent;
            this.view = view;
            this.binding = actionBinding;
        }

        /**
         * Adding only when not shown and removing only when shown keeps the view from being added
         * a second time, which a ViewGroup refuses with an exception because the view would
         * already have a parent.
         */
        public final void setVisible(boolean isVisible) {
            if (isVisible) {
                if (!isShown) parent.addView(view);
            } else {
                if (isShown) parent.removeView(view);
            }
            isShown = isVisible;
        }
    }

    /**
     * Both views are inflated with attachToRoot false, so the container stays empty here, matching
     * the initial HIDDEN state; each binding takes the fragment as lifecycle owner.
     */
    public ChargeControlView(Fragment fragment,
                      LinearLayout container,
                      ChargeCardPresenter preStartSessionViewDelegate,
                      SupportCallHandler showCallNewMotionSupportDelegate,
                      RetryDialogSource showCall3rdPartySupportDelegate,
                      ChoiceDialogSource showNoActionErrorMessageDelegate) {
        this.preStartDelegate = preStartSessionViewDelegate;
        this.newMotionSupportDelegate = showCallNewMotionSupportDelegate;
        this.thirdPartySupportDelegate = showCall3rdPartySupportDelegate;
        this.noActionErrorDelegate = showNoActionErrorMessageDelegate;

        this.state = PlayerControls.Phase.HIDDEN;

        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        Context context = container.getContext();

        ButtonDataBinding startBinding = (ButtonDataBinding) DataBindingUtil.inflate(inflater, R.layout.view_action, container, false);
        startBinding.setLifecycleOwner(fragment);

        String text1 = context.getResources().getString(R.string.start_charging);
        // Both labels start enabled; setPhase only changes their enabled flag afterwards.
        startLabel = new SelectableItemState(text1, true);
        View startRoot = startBinding.getRoot();
        startButton = new ActionButton(container, startRoot, startBinding);
        // 86 is the binding variable that receives the label state
        startBinding.setVariable(86, startLabel);

        ButtonDataBinding stopBinding = (ButtonDataBinding) DataBindingUtil.inflate(inflater, R.layout.view_action, container, false);
        stopBinding.setLifecycleOwner(fragment);

        // The stop button repeats the start setup and also receives a style built from the danger
        // colour state list; requireNonNull aborts construction if that colour resolves to null,
        // while the start button keeps the layout's default style.
        String text = context.getResources().getString(R.string.stop_charging);
        stopLabel = new SelectableItemState(text, true);
        View stopRoot = stopBinding.getRoot();
        stopButton = new ActionButton(container, stopRoot, stopBinding);
        // 72 is the binding variable that receives the button style
        stopBinding.setVariable(72, new ActionStyle(
                Objects.requireNonNull(
                        ContextCompat.getColorStateList(
                                context,
                                R.color.color_states_button_danger
                        )
                ), null));
        stopBinding.setVariable(86, stopLabel);

    }

    @Override
    public void setPhase(Phase controlState) {
        // The phase is stored before the switch, so getState reports the new phase even for an
        // ordinal the switch ignores.
        state = controlState;
        // The switch runs on ordinal position, so reordering the Phase constants changes which
        // buttons appear. 0 hides both buttons. 1 and 2 show start, enabled at rest and disabled in
        // progress. 3 and 4 show stop, the same way. Any further ordinal changes no button.
        switch (controlState.ordinal()) {
            case 0:
                startButton.setVisible(false);
                stopButton.setVisible(false);
                break;
            case 1:
                startButton.setVisible(true);
                stopButton.setVisible(false);
                // Only the visible button's enabled flag is touched; the hidden button's label
                // keeps whatever value it last had, which matters if that button is shown again.
                startLabel.enabled.set(Boolean.TRUE);
                break;
            case 2:
                startButton.setVisible(true);
                stopButton.setVisible(false);
                startLabel.enabled.set(Boolean.FALSE);
                break;
            case 3:
                startButton.setVisible(false);
                stopButton.setVisible(true);
                stopLabel.enabled.set(Boolean.TRUE);
                break;
            case 4:
                startButton.setVisible(false);
                stopButton.setVisible(true);
                stopLabel.enabled.set(Boolean.FALSE);
                break;
        }
    }

    @Override
    public PlayerControls.Phase getState() {
        return state;
    }

    /**
     * Each call builds a new click stream on the start button's inner button, with clicks
     * converted through UiEventMapper. RxView.clicks sets the view's single click listener on
     * subscribe, so only the latest subscriber receives clicks.
     */
    @Override
    public Observable<UiEvent> backEvents() {
        Observable<UiEvent> m = com.jakewharton.rxbinding2.view.RxView.clicks(startButton.binding.button)
                .map(UiEventMapper.INSTANCE);
        return m;
    }

    /**
     * Same as backEvents, but the clicks come from the stop button.
     */
    @Override
    public Observable<UiEvent> dismissEvents() {
        Observable<UiEvent> m = com.jakewharton.rxbinding2.view.RxView.clicks(stopButton.binding.button).map(UiEventMapper.INSTANCE);
        return m;
    }

    /**
     * This and continueClicks come from the pre-start presenter, while the three request-code
     * streams below each come from their own dialog delegate, so this view adds no logic of its
     * own to them.
     */
    @Override
    public Observable<Unit> selectPlan(int requestCode) {
        return preStartDelegate.selectPlan(requestCode);
    }

    @Override
    public Observable<Unit> continueClicks() {
        return preStartDelegate.continueClicks();
    }

    @Override
    public Observable<UiEvent> observeRetry(int requestCode) {
        return newMotionSupportDelegate.observeRetry(requestCode);
    }

    @Override
    public Observable<UiEvent> observeMessage(int requestCode) {
        return thirdPartySupportDelegate.observeMessage(requestCode);
    }

    @Override
    public Observable<UiEvent> observeChoice(int requestCode) {
        return noActionErrorDelegate.observeChoice(requestCode);
    }
}
