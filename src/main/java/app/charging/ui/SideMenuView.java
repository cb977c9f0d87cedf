/*
 * Builds the more tab's menu once in the constructor and afterwards only changes its items. Each
 * view method sets a MoreMenuItem's title or enabled flag, then calls refresh to redraw that row
 * at its adapter position. The LoginView2 methods are mapped onto rows: showDialog sets the
 * vehicle row and setLoading the logout row. The login and EVSE-id prompts are AlertDialogs
 * wrapped in Rx sources that build the dialog on subscribe and dismiss it on dispose. run2
 * detaches the adapter.
 */
package app.charging.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.recycler.HolderInflater;
import com.brinobex.presentation.mobile.widget.v2.ListView;
import com.brinobex.presentation.mobile.widget.v2.ListViewExtKt;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Arrays;

import app.business.items.MoreMenuItem;
import app.presentation.LoginView2;
import app.presentation.SubscriptionView;
import app.support.dialog.ChargeCardPresenter;
import app.ui.adapter.CompositeAdapter;
import app.ui.binding.ListBindingBase;
import app.ui.holders.MoreMenuViewHolder;
import app.ui.sections.Measurable;

import dagger.Lazy;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * The more tab's side menu: one list of entries (the user or login row, the selected vehicle,
 * QR scan and typed-in EVSE id, charge cards, session history, FAQ and legal, feedback, settings,
 * logout). Each entry's taps come out of its own click stream; the vehicle row taps join the user
 * row's. Dialogs (the login rationale, the EVSE id input) open on the list's context.
 */
public final class SideMenuView implements LoginView2 {
    /**
     * Dagger's Lazy creates the presenter on the first get() and returns that same instance on
     * every later call.
     */
    public final Lazy<ChargeCardPresenter> screen;
    public final ListBindingBase binding;
    public final BottomNavigationView bottomNavigation;
    public final ListView list;
    public final CompositeAdapter adapter;

    public final MoreMenuItem userItem;
    public final MoreMenuItem vehicleItem;
    public final MoreMenuItem scanItem;
    public final MoreMenuItem typeInItem;
    public final MoreMenuItem chargeCardsItem;
    public final MoreMenuItem sessionHistoryItem;
    public final MoreMenuItem faqLegalItem;
    public final MoreMenuItem feedbackItem;
    public final MoreMenuItem settingsItem;
    public final MoreMenuItem logoutItem;

    public SideMenuView(Lazy<ChargeCardPresenter> screen, ListBindingBase binding, BottomNavigationView bottomNavigation) {
        this.screen = screen;
        this.binding = binding;
        this.bottomNavigation = bottomNavigation;
        this.list = binding.list;
        Context context = list.getContext();
        // Until the user is known the first row offers the login; the vehicle and logout rows stay
        // hidden.
        userItem = new MoreMenuItem(context.getString(R.string.log_in), R.drawable.ic_menu_my_account, true, 0);
        vehicleItem = new MoreMenuItem("", R.drawable.ic_menu_arrow, false, 0);
        scanItem = new MoreMenuItem(context.getString(R.string.side_menu_scan_qr), R.drawable.ic_menu_arrow, true, 0);
        typeInItem = new MoreMenuItem(context.getString(R.string.side_menu_type_in_evse_id), R.drawable.ic_menu_arrow, true, 0);
        chargeCardsItem = new MoreMenuItem(context.getString(R.string.charge_card_list_title), R.drawable.ic_menu_arrow, true, 0);
        sessionHistoryItem = new MoreMenuItem(context.getString(R.string.side_menu_session_history), R.drawable.ic_history_24dp, true, 0);
        faqLegalItem = new MoreMenuItem(context.getString(R.string.hc_faq), R.drawable.ic_menu_faq, true, 0);
        feedbackItem = new MoreMenuItem(context.getString(R.string.hc_feedback), R.drawable.ic_menu_feedback, true, 0);
        settingsItem = new MoreMenuItem(context.getString(R.string.settings), R.drawable.ic_menu_settings, true, 0);
        logoutItem = new MoreMenuItem(context.getString(R.string.sign_out), R.drawable.ic_menu_arrow, false, 0);
        HolderInflater inflater = ListViewExtKt.inflater(list);
        adapter = new CompositeAdapter();
        // Every entry shares the item_menu layout, held by a MoreMenuViewHolder made with the
        // list's inflater.
        adapter.viewFactories.append(R.layout.item_menu, () -> new MoreMenuViewHolder(inflater));
        // This order is the on-screen order, and refresh finds an item's position with indexOf in
        // this same list.
        adapter.delegate.items.addAll(Arrays.<Measurable>asList(userItem, vehicleItem, scanItem, typeInItem,
                chargeCardsItem, sessionHistoryItem, faqLegalItem, feedbackItem, settingsItem, logoutItem));
        list.setAdapter(adapter);
        list.showList();
    }

    private void refresh(MoreMenuItem item) {
        // Rebinds only the one row; callers change the item's fields first and then call this, so
        // the row draws the new values.
        adapter.notifyItemChanged(adapter.delegate.items.indexOf(item));
    }

    @Override
    public Context getContext() {
        return list.getContext();
    }

    /** Shows the logout entry only while a customer is logged in. */
    @Override
    public void setLoading(boolean loading) {
        // The flag passed in becomes the logout row's visibility directly: true shows the row and
        // false hides it.
        logoutItem.enabled = loading;
        refresh(logoutItem);
    }

    /** Shows the selected vehicle's name in its row (the message is the vehicle's model id). */
    @Override
    public void showDialog(String title, String message) {
        // The title replaces the row text and the row is made visible before it is redrawn.
        vehicleItem.title = title;
        vehicleItem.enabled = true;
        refresh(vehicleItem);
    }

    /** Asks the user to log in for the entry the intent names; Ok once they choose to. */
    @Override
    public Single<LoginOutcome> login(LoginIntent intent) {
        // The never-emitting Single keeps a subscriber waiting until it disposes.
        if (!(intent instanceof LoginIntent.RationaleLogin)) {
            // Nothing to ask: no prompt and no outcome.
            return Single.never();
        }
        // The message is a string resource id, passed as it is to setMessage.
        int message = ((LoginIntent.RationaleLogin) intent).getMessage();
        // Single.create builds a dialog for each subscriber when it subscribes, so two subscribers
        // would see two dialogs.
        return Single.create(emitter -> {
            // Only the positive button gives Ok. The negative button, back presses and outside
            // taps all give Cancelled.
            AlertDialog dialog = new AlertDialog.Builder(getContext())
                    .setMessage(message)
                    .setPositiveButton(R.string.log_in, (d, which) -> emitter.onSuccess(LoginOutcome.Ok))
                    .setNegativeButton(R.string.cancel, (d, which) -> emitter.onSuccess(LoginOutcome.Cancelled))
                    .setOnCancelListener(d -> emitter.onSuccess(LoginOutcome.Cancelled))
                    .show();
            // Disposing the subscription dismisses the dialog, so an abandoned prompt does not
            // stay on screen.
            emitter.setCancellable(dialog::dismiss);
        });
    }

    /** No vehicle: the vehicle row goes. */
    @Override
    public void hideSpinner() {
        // Unlike reset, this keeps the title, so showing the row again brings back the old name.
        vehicleItem.enabled = false;
        refresh(vehicleItem);
    }

    /** The vehicle could not be read: its row is cleared and hidden. */
    @Override
    public void reset() {
        vehicleItem.title = "";
        vehicleItem.enabled = false;
        refresh(vehicleItem);
    }

    /** A logged-in user's row shows their name; otherwise it offers the login. */
    @Override
    public void showMessage(boolean isError, String message) {
        // When isError is true the message becomes the row title. When it is false the row shows
        // the log-in text and the message is dropped.
        userItem.title = isError ? message : getContext().getString(R.string.log_in);
        refresh(userItem);
    }

    @Override
    public SubscriptionView currentScreen() {
        return screen.get();
    }

    /** Asks for an EVSE id; emits the text typed once confirmed, nothing when cancelled. */
    @Override
    public Observable<String> observeTitle() {
        // Each subscriber gets its own dialog and EditText, built when it subscribes.
        return Observable.create(emitter -> {
            EditText input = new EditText(getContext());
            input.setHint(R.string.side_menu_type_in_evse_id);
            AlertDialog dialog = new AlertDialog.Builder(getContext())
                    .setView(input)
                    .setPositiveButton(R.string.ok, (d, which) -> {
                        // Surrounding whitespace is trimmed before the single emission, and the
                        // stream then completes.
                        emitter.onNext(input.getText().toString().trim());
                        emitter.onComplete();
                    })
                    .setNegativeButton(R.string.cancel, (d, which) -> emitter.onComplete())
                    .setOnCancelListener(d -> emitter.onComplete())
                    .show();
            // Disposing dismisses the dialog, so no value can arrive after the subscriber has
            // gone.
            emitter.setCancellable(dialog::dismiss);
        });
    }

    @Override
    public Observable<Object> getOnLoginClicks() {
        // Taps on the user row and the vehicle row come out merged, so a subscriber cannot tell
        // which of the two was tapped.
        return Observable.merge(userItem.eventBus.observable, vehicleItem.eventBus.observable);
    }

    @Override
    public Observable<Object> getOnRetryClicks() {
        // From here on the getters map one-to-one onto rows in list order: scan, type-in, charge
        // cards, session history, FAQ, feedback, settings, logout.
        return scanItem.eventBus.observable;
    }

    @Override
    public Observable<Object> getOnDismissClicks() {
        return typeInItem.eventBus.observable;
    }

    @Override
    public Observable<Object> getOnLinkClicks() {
        return chargeCardsItem.eventBus.observable;
    }

    @Override
    public Observable<Object> getOnCancelClicks() {
        return sessionHistoryItem.eventBus.observable;
    }

    @Override
    public Observable<Object> getOnConfirmClicks() {
        return faqLegalItem.eventBus.observable;
    }

    @Override
    public Observable<Object> getOnHelpClicks() {
        return feedbackItem.eventBus.observable;
    }

    @Override
    public Observable<Object> getOnOkClicks() {
        return settingsItem.eventBus.observable;
    }

    @Override
    public Observable<Object> getOnCloseClicks() {
        return logoutItem.eventBus.observable;
    }

    @Override
    public void run2() {
        // Detaching lets the list drop the adapter and its holders; the shown code sets the
        // adapter only in the constructor.
        list.setAdapter(null);
    }
}
