/*
 * Renders the current session state into a container and exposes dialog and button events for it.
 * showSession() clears the container and adds the view for the item's type: either the active
 * layout, inflated once in the constructor and reused, or a processing or stopped layout inflated
 * anew on each call. Passing null hides the container. The message, retry and choice streams each
 * come from a dagger Lazy, so their sources are created only when first requested.
 */
package app.charging.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.view.event.UiEvent;

import app.booking.support.DurationFormatter;
import app.charging.items.BaseItemMarker;
import app.charging.items.ItemMarker;
import app.charging.items.NamedItem;
import app.charging.items.TextLabelItem;
import app.presentation.BaseView;
import g.a.b.a.events.ChoiceEventSource;
import g.a.b.a.events.ContextHolder;
import g.a.b.a.events.RetryEventSource;
import g.a.b.a.events.UiEventSource;
import app.support.dialog.ChoiceDialogSource;
import app.support.dialog.RetryDialogSource;
import app.support.dialog.SupportCallHandler;
import app.ui.binding.CobrandBinding;
import app.ui.binding.SessionStoppedBinding;
import app.ui.binding.SessionBaseBinding;
import dagger.Lazy;

import io.reactivex.Observable;

public class SessionView implements BaseView, ContextHolder, RetryEventSource, UiEventSource, ChoiceEventSource {
    /**
     * Backs observeMessage().
     */
    public final Lazy<RetryDialogSource> activeProvider;
    public final SessionBaseBinding binding;
    public final Observable<Object> clicks;
    public final ViewGroup container;
    /**
     * Backs observeRetry().
     */
    public final Lazy<SupportCallHandler> processingProvider;
    /**
     * Backs observeChoice().
     */
    public final Lazy<ChoiceDialogSource> stoppedProvider;
    public final DurationFormatter tracker;

    public SessionView(ViewGroup viewGroup, DurationFormatter durationFormatter, Lazy<RetryDialogSource> activeProvider, Lazy<SupportCallHandler> processingProvider, Lazy<ChoiceDialogSource> stoppedProvider) {
        this.container = viewGroup;
        this.tracker = durationFormatter;
        this.activeProvider = activeProvider;
        this.processingProvider = processingProvider;
        this.stoppedProvider = stoppedProvider;
        // container must be assigned first because getContext() reads it. The active layout is
        // inflated once here, and its root is re-added on each showSession().
        this.binding = (SessionBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_session_active, viewGroup, false);
        // Captured once, so this stream follows the single button instance that every NamedItem is
        // bound to.
        this.clicks = com.jakewharton.rxbinding2.view.RxView.clicks(this.binding.button);
    }

    @Override
    public Observable<UiEvent> observeChoice(int i) {
        return this.stoppedProvider.get().observeChoice(i);
    }

    public void showSession(ItemMarker itemMarker) {
        // Clearing first also detaches the reused active root, so the addView below does not fail
        // on a view that already has a parent.
        this.container.removeAllViews();
        if (itemMarker != null) {
            // The three checks are independent, not else-if: an item matching more than one type
            // adds one view per match.
            if (itemMarker instanceof NamedItem) {
                this.binding.bindItem((NamedItem) itemMarker);
                this.container.addView(this.binding.getRoot());
            }
            if (itemMarker instanceof TextLabelItem) {
                // Processing and stopped layouts are inflated fresh each time; earlier instances
                // go away with the cleared views.
                CobrandBinding cobrandBinding = (CobrandBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_session_processing, this.container, false);
                cobrandBinding.setViewModel((TextLabelItem) itemMarker);
                this.container.addView(cobrandBinding.getRoot());
            }
            if (itemMarker instanceof BaseItemMarker) {
                SessionStoppedBinding frameContainerBinding = (SessionStoppedBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_session_stopped, this.container, false);
                frameContainerBinding.setStatus((BaseItemMarker) itemMarker);
                this.container.addView(frameContainerBinding.getRoot());
            }
            // VISIBLE (0) whenever an item is given, even one matching none of the three types,
            // which leaves the container empty; null sets GONE (8).
            this.container.setVisibility(0);
            return;
        }
        this.container.setVisibility(8);
    }

    @Override
    public Context getContext() {
        return this.container.getContext();
    }

    @Override
    public Observable<UiEvent> observeMessage(int i) {
        return this.activeProvider.get().observeMessage(i);
    }

    @Override
    public Observable<UiEvent> observeRetry(int i) {
        return this.processingProvider.get().observeRetry(i);
    }
}
