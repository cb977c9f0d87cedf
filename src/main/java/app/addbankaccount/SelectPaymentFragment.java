/*
 * Drives the select-payment-account screen. onCreateView inflates and binds the layout, then
 * onActivityCreated injects the view, fetches the activity-scoped AddChargeCardViewModel, creates
 * the confirm-and-register item, wires refresh, account-selection, add-account and confirm events
 * into the view model, and registers two LiveData observers that update the view. Rx subscriptions
 * are tied to one composite that onDestroyView clears, while the LiveData observers follow the
 * view lifecycle. The late-init fields throw through the Kotlin helper if read before
 * onActivityCreated has set them.
 */
package app.addbankaccount;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.brinobex.businessapp.R;

import app.ui.holders.AddPaymentAccountHolder;
import app.ui.holders.PaymentAccountHolder;
import app.charging.items.SelectableItemState;
import app.presentation.AccountSelectionPresenter;
import app.charging.ui.PaymentAccountsView;
import app.charging.ui.SelectionClearer;
import app.business.details.AddChargeCardViewModel;
import app.ui.binding.PaymentMethodsBinding;
import app.di.component.ComponentBuilder;
import app.presentation.injection.RecordInjector;
import app.di.fragment.RootHolder2;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SelectPaymentFragment extends BaseStartFragment {

    /**
     * Created in onActivityCreated from a string resource in the deselected state;
     * applyConfirmState and the payment view both act on this one instance.
     */
    public SelectableItemState confirmRegisterViewModel;
    /**
     * Passed along with each of the four Rx subscriptions set up in onActivityCreated;
     * onDestroyView clears it.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Activity-scoped instance fetched in onActivityCreated; the click handlers, the refresh
     * handler and both LiveData observers all work against it.
     */
    public AddChargeCardViewModel sharedViewModel;

    /**
     * Filled by injection in onActivityCreated; getSelectPaymentView throws if it is read before
     * that.
     */
    public AccountSelectionPresenter selectPaymentView;

    /**
     * Selects the confirm item for true and deselects it for false; either branch throws the
     * uninitialized-property error if onActivityCreated has not yet created the item.
     */
    public static final void applyConfirmState(SelectPaymentFragment fragment, boolean z) {
        if (z) {
            SelectableItemState selectableItemState = fragment.confirmRegisterViewModel;
            if (selectableItemState != null) {
                selectableItemState.select();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("confirmRegisterViewModel");
                throw null;
            }
        } else {
            SelectableItemState selectableItemState2 = fragment.confirmRegisterViewModel;
            if (selectableItemState2 != null) {
                selectableItemState2.deselect();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("confirmRegisterViewModel");
                throw null;
            }
        }
    }

    /**
     * Late-init accessor: returns the injected view or throws
     * UninitializedPropertyAccessException, so callers such as PaymentSwitchObserver always get a
     * non-null view.
     */
    public final AccountSelectionPresenter getSelectPaymentView() {
        AccountSelectionPresenter accountSelectionPresenter = this.selectPaymentView;
        if (accountSelectionPresenter != null) {
            return accountSelectionPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("selectPaymentView");
        throw null;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        RecordInjector.Builder builder = ((RecordInjector.Builder) getComponentBuilder(SelectPaymentFragment.class));
        // onCreateView has returned a root view by now; the check fails fast otherwise, before
        // injection runs.
        View view = getView();
        Intrinsics.checkNotNull(view);
        ((RecordInjector) builder.module(new RootHolder2(view)).build()).inject(this);
        FragmentActivity activity = getActivity();
        Intrinsics.checkNotNull(activity);
        // Scoping to the activity rather than the fragment means other fragments of that activity
        // get the same AddChargeCardViewModel instance.
        ViewModel viewModel = ViewModelProviders.of(activity, null).get(AddChargeCardViewModel.class);
        AddChargeCardViewModel addChargeCardViewModel = (AddChargeCardViewModel) viewModel;
        this.sharedViewModel = addChargeCardViewModel;
        Context context = getContext();
        Intrinsics.checkNotNull(context);
        String string = context.getString(R.string.upa_configm_and_register);
        // The confirm item starts deselected, labelled with the resource string.
        this.confirmRegisterViewModel = new SelectableItemState(string, false);
        AccountSelectionPresenter accountSelectionPresenter = this.selectPaymentView;
        if (accountSelectionPresenter != null) {
            // Pull-to-refresh events are handed to RefreshPaymentAccounts.
            Observable<?> onRefresh = ((PaymentAccountsView) accountSelectionPresenter).listView.onRefresh();
            RefreshPaymentAccounts chargeSessionStore = new RefreshPaymentAccounts(addChargeCardViewModel);
            v1.c.l0.a.b(v1.c.n0.a.e(onRefresh, chargeSessionStore, null, null, 6), this.disposables);
            AccountSelectionPresenter accountSelectionPresenter2 = this.selectPaymentView;
            if (accountSelectionPresenter2 != null) {
                // Selections come from the holder class's static payments stream; doOnNext runs
                // the SelectionClearer on each item before AccountSelectionHandler sees it, so
                // clearing always happens first.
                Observable payments = PaymentAccountHolder.payments;
                SelectionClearer selectionClearer = new SelectionClearer<>((PaymentAccountsView) accountSelectionPresenter2);
                Consumer<Object> emptyConsumer = v1.c.i0.b.a.d;
                Action emptyAction = v1.c.i0.b.a.c;
                Observable clearedPayments = payments.doOnNext(selectionClearer);
                v1.c.l0.a.b(v1.c.n0.a.e(clearedPayments, new AccountSelectionHandler(this), null, null, 6), this.disposables);
                AccountSelectionPresenter accountSelectionPresenter3 = this.selectPaymentView;
                if (accountSelectionPresenter3 != null) {
                    // Taps on the add-account row arrive through the holder class's static
                    // clickStream and go to AddPaymentAccountClickHandler on the shared view
                    // model.
                    Observable<Object> clickStream = AddPaymentAccountHolder.clickStream;
                    AddChargeCardViewModel addChargeCardViewModel2 = this.sharedViewModel;
                    if (addChargeCardViewModel2 != null) {
                        v1.c.l0.a.b(v1.c.n0.a.e(clickStream, new AddPaymentAccountClickHandler(addChargeCardViewModel2), null, null, 6), this.disposables);
                        AccountSelectionPresenter accountSelectionPresenter4 = this.selectPaymentView;
                        if (accountSelectionPresenter4 != null) {
                            // Taps on the confirm-and-register button's action view, read through
                            // RxBinding, finish the selection through
                            // FinishSelectPaymentAccountHandler.
                            Observable<Object> confirmClicks = RxView.clicks(((PaymentAccountsView) accountSelectionPresenter4).confirmRegisterButton.action);
                            AddChargeCardViewModel addChargeCardViewModel3 = this.sharedViewModel;
                            if (addChargeCardViewModel3 != null) {
                                v1.c.l0.a.b(v1.c.n0.a.e(confirmClicks, new FinishSelectPaymentAccountHandler(addChargeCardViewModel3), null, null, 6), this.disposables);
                                AddChargeCardViewModel addChargeCardViewModel4 = this.sharedViewModel;
                                if (addChargeCardViewModel4 != null) {
                                    // Observes with the view lifecycle as owner, so events stop when
                                    // the view is destroyed.
                                    addChargeCardViewModel4.paymentAccountEvents.observe(getViewLifecycleOwner(), new PaymentAccountEventObserver<>(this));
                                    AccountSelectionPresenter accountSelectionPresenter5 = this.selectPaymentView;
                                    if (accountSelectionPresenter5 != null) {
                                        // The same item instance is handed to the view and to its
                                        // button, so both refer to the one item that
                                        // applyConfirmState changes.
                                        SelectableItemState selectableItemState = this.confirmRegisterViewModel;
                                        if (selectableItemState != null) {
                                            PaymentAccountsView paymentAccountsView = (PaymentAccountsView) accountSelectionPresenter5;
                                            paymentAccountsView.confirmRegisterViewModel = selectableItemState;
                                            paymentAccountsView.confirmRegisterButton.setConfirmRegisterViewModel(selectableItemState);
                                            AddChargeCardViewModel addChargeCardViewModel5 = this.sharedViewModel;
                                            if (addChargeCardViewModel5 != null) {
                                                // The add-account flag is observed last, after the
                                                // confirm item is in place; PaymentSwitchObserver
                                                // reaches the view through the throwing getter.
                                                addChargeCardViewModel5.addPaymentAccountEnabled.observe(getViewLifecycleOwner(), new PaymentSwitchObserver<>(this));
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("sharedViewModel");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("confirmRegisterViewModel");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("selectPaymentView");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("sharedViewModel");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("sharedViewModel");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("selectPaymentView");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedViewModel");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("selectPaymentView");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("selectPaymentView");
                throw null;
            }
        } else {
            // Each else branch names the late-init field found missing and throws, so the first
            // missing field stops all wiring that would follow it.
            Intrinsics.throwUninitializedPropertyAccessException("selectPaymentView");
            throw null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without attaching, since the framework adds the returned root to the container
        // itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_select_payment_account, viewGroup, false);
        // The already inflated view is bound and given this fragment, so the layout's binding
        // expressions can reach fragment members.
        ViewDataBinding binding = DataBindingUtil.bind(inflate);
        Intrinsics.checkNotNull(binding);
        ((PaymentMethodsBinding) binding).setFragment(this);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the base teardown; clearing keeps the composite usable, so the next
        // onActivityCreated can add subscriptions again.
        this.disposables.clear();
    }

    public void clearViewCache() {
    }
}
