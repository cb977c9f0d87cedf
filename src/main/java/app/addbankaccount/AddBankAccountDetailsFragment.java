/*
 * Sets up the add-bank-account details screen once the activity exists. It injects dependencies
 * using the fragment's view, takes two activity-scoped view models, and wires the presenter's
 * input streams to handlers. IBAN, BIC, account name and terms streams are combined through
 * FormValidator to drive the next button, starting from a value computed from fields already
 * stored in the BIC view model. Every subscription joins one CompositeDisposable, which
 * onDestroyView clears before calling the presenter's run. Injection has to come first, because
 * the presenter and factory fields read afterwards throw when still null.
 */
package app.addbankaccount;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import app.business.details.AddPaymentAccountViewModel;
import app.business.details.BicViewModel;
import app.charging.items.SelectableItemState;
import app.charging.ui.AddBankAccountPresenter;
import app.di.component.ComponentBuilder;
import app.di.fragment.RootViewHolder;
import app.model.location.AppInfo;
import app.presentation.ScreenContract;
import app.presentation.injection.NotificationInjector;
import app.ui.binding.ListViewBinding;
import app.ui.holders.BankPrivacyHolder;
import app.onboarding.IbanValidator;
import app.viewmodel.factory.MapViewModelFactory;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.internal.Intrinsics;
import unnamed.IbanSubmitHandler;
import unnamed.IbanListener;

public final class AddBankAccountDetailsFragment extends BaseBindingFragment {

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The built component needs the fragment's root view, so this must run after onCreateView
        // has returned a view; otherwise the checkNotNull below throws.
        ComponentBuilder componentBuilder = (NotificationInjector.Builder) createSubcomponentBuilder(AddBankAccountDetailsFragment.class);
        View view = getView();
        Intrinsics.checkNotNull(view);
        Intrinsics.checkNotNullExpressionValue(view, "view!!");
        ((NotificationInjector) componentBuilder.withModule(new RootViewHolder(view)).build()).inject(this);
        FragmentActivity activity = getActivity();
        Intrinsics.checkNotNull(activity);
        // A null factory means the default one, and scoping to the activity makes this the same
        // AddPaymentAccountViewModel instance for every fragment of that activity.
        ViewModel it = ViewModelProviders.of(activity, null).get(AddPaymentAccountViewModel.class);
        Intrinsics.checkNotNullExpressionValue(it, "ViewModelProviders.of(ac\u2026untViewModel::class.java)");
        sharedViewModel = (AddPaymentAccountViewModel) it;
        FragmentActivity detailsActivity = getActivity();
        Intrinsics.checkNotNull(detailsActivity);
        MapViewModelFactory factory = viewModelFactory;
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
            throw null;
        }
        // Built by the injected factory and also scoped to the activity, so its stored bicText,
        // bicValue, label and hasBic outlive a recreated fragment view.
        ViewModel it2 = ViewModelProviders.of(detailsActivity, factory).get(BicViewModel.class);
        Intrinsics.checkNotNullExpressionValue(it2, "ViewModelProviders.of(ac\u2026ilsViewModel::class.java)");
        BicViewModel bicViewModel = (BicViewModel) it2;
        viewModel = bicViewModel;
        ScreenContract detailsView = addBankAccountDetailsView;
        if (detailsView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addBankAccountDetailsView");
            throw null;
        }
        String bicValue = bicViewModel.bicValue;
        // A BIC counts as available only when bicValue is non-null and has at least one character;
        // null gives false.
        boolean isBicAvailable = bicValue != null && bicValue.length() > 0;
        ((AddBankAccountPresenter) detailsView).showAccountDetails(bicViewModel.bicText, bicViewModel.label, isBicAvailable);
        BicViewModel bicViewModel2 = viewModel;
        if (bicViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // distinctUntilChanged drops repeated BIC values, and switchMap hands each new one to
        // BicRequiredMapper, dropping the inner stream built for the previous value.
        Observable bicObservable = bicViewModel2.bicRelay.distinctUntilChanged().switchMap(new BicRequiredMapper<>(this));
        Intrinsics.checkNotNullExpressionValue(bicObservable, "viewModel.bicNumberObser\u2026          }\n            }");
        detailsView = addBankAccountDetailsView;
        if (detailsView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addBankAccountDetailsView");
            throw null;
        }
        Observable<String> ibanObservable = ((AddBankAccountPresenter) detailsView).observeIban();
        detailsView = addBankAccountDetailsView;
        if (detailsView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addBankAccountDetailsView");
            throw null;
        }
        Observable<String> bankAccountNameObservable = ((AddBankAccountPresenter) detailsView).observeBankAccountName();
        detailsView = addBankAccountDetailsView;
        if (detailsView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addBankAccountDetailsView");
            throw null;
        }
        PublishRelay<Object> publishRelay = BankPrivacyHolder.objectRelay;
        Observable<Boolean> termsAndConditionsObservable = BankPrivacyHolder.booleanEvents;
        // combineLatest emits only once all four streams have each emitted, then again on any
        // change, passing the latest four values to FormValidator.
        Observable observable = Observable.combineLatest(ibanObservable, bicObservable, bankAccountNameObservable,
                termsAndConditionsObservable, new FormValidator<>(this));
        Intrinsics.checkNotNullExpressionValue(observable, "Observable.combineLatest\u2026         }\n            })");
        BicViewModel viewModel2 = viewModel;
        if (viewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The next button starts enabled only when every stored field is already valid
        String bicText = viewModel2.bicText;
        // Null checks come first so the length calls and the IBAN check on bicText cannot throw;
        // hasBic must equal Boolean.TRUE, so a null or FALSE flag gives false.
        boolean isValid2 = bicText != null && viewModel2.bicValue != null && viewModel2.label != null
                && viewModel2.hasBic != null && IbanValidator.isValidIban(bicText)
                && viewModel2.bicValue.length() > 0 && viewModel2.label.length() > 0
                && Intrinsics.areEqual(viewModel2.hasBic, Boolean.TRUE);
        // startWith puts this value ahead of the combined stream, so the button has a state before
        // combineLatest has heard from all four inputs.
        Observable observable1 = observable.startWith(isValid2);
        Intrinsics.checkNotNullExpressionValue(observable1, "handleNextButtonState().\u2026initialNextButtonState())");
        BicViewModel viewModel3 = viewModel;
        if (viewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Each stream in this method is passed with its handler and the shared disposables, which
        // onDestroyView clears.
        v1.c.l0.a.b(v1.c.n0.a.e(observable1, new NextButtonStateHandler(viewModel3), null, null, 6), disposables);
        detailsView = addBankAccountDetailsView;
        if (detailsView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addBankAccountDetailsView");
            throw null;
        }
        // The number passed to each IbanListener and IbanSubmitHandler selects which field or
        // click it handles, so each number must stay matched to its stream.
        v1.c.l0.a.b(v1.c.n0.a.e(((AddBankAccountPresenter) detailsView).observeIban(), new IbanListener(0, this), null, null, 6), disposables);
        detailsView = addBankAccountDetailsView;
        if (detailsView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addBankAccountDetailsView");
            throw null;
        }
        v1.c.l0.a.b(v1.c.n0.a.e(((AddBankAccountPresenter) detailsView).observeBic(), new IbanListener(1, this), null, null, 6), disposables);
        detailsView = addBankAccountDetailsView;
        if (detailsView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addBankAccountDetailsView");
            throw null;
        }
        v1.c.l0.a.b(v1.c.n0.a.e(((AddBankAccountPresenter) detailsView).observeBankAccountName(), new IbanListener(2, this), null, null, 6), disposables);
        detailsView = addBankAccountDetailsView;
        if (detailsView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addBankAccountDetailsView");
            throw null;
        }
        // Numbering for IbanSubmitHandler starts again at 0: 0 goes with the privacy holder's
        // object events, 1 with next button clicks.
        v1.c.l0.a.b(v1.c.n0.a.e(BankPrivacyHolder.objectEvents, new IbanSubmitHandler(0, this), null, null, 6), disposables);
        detailsView = addBankAccountDetailsView;
        if (detailsView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addBankAccountDetailsView");
            throw null;
        }
        // The terms stream passed here is the same one that also feeds the combineLatest above.
        v1.c.l0.a.b(v1.c.n0.a.e(termsAndConditionsObservable, new SetFlagAction(this), null, null, 6), disposables);
        detailsView = addBankAccountDetailsView;
        if (detailsView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addBankAccountDetailsView");
            throw null;
        }
        // RxView.clicks emits once for each tap on the presenter's next button.
        Observable<Object> clicks = RxView.clicks(((AddBankAccountPresenter) detailsView).nextButton.button);
        Intrinsics.checkNotNullExpressionValue(clicks, "RxView.clicks(nextButton.action)");
        v1.c.l0.a.b(v1.c.n0.a.e(clicks, new IbanSubmitHandler(1, this), null, null, 6), disposables);
        detailsView = addBankAccountDetailsView;
        if (detailsView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addBankAccountDetailsView");
            throw null;
        }
        BicViewModel viewModel4 = viewModel;
        if (viewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        SelectableItemState bicItem = viewModel4.bicItem;
        AddBankAccountPresenter presenter = (AddBankAccountPresenter) detailsView;
        // The same bicItem is stored on the presenter and given to the next button's setSecondary.
        presenter.nextViewModel = bicItem;
        presenter.nextButton.setSecondary(bicItem);
        AddPaymentAccountViewModel addPaymentAccountViewModel = sharedViewModel;
        if (addPaymentAccountViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedViewModel");
            throw null;
        }
        // Loading updates arrive only while this fragment's view lifecycle is active.
        addPaymentAccountViewModel.loading.observe(getViewLifecycleOwner(), new ActiveObserver<>(this));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View binding = layoutInflater.inflate(R.layout.fragment_add_bank_account_details, viewGroup, false);
        ViewDataBinding dataBinding = DataBindingUtil.bind(binding);
        // DataBindingUtil.bind returns null for a layout without data binding, so this check fails
        // fast in that case.
        Intrinsics.checkNotNull(dataBinding);
        ((ListViewBinding) dataBinding).setLifecycleOwner(this);
        return binding;
    }

    @Override
    public void onDestroyView() {
        // clear, unlike dispose, keeps the container usable, so a recreated view can add new
        // subscriptions to it; clearing first stops the handlers before the presenter's run and
        // the view teardown.
        disposables.clear();
        ScreenContract detailsView = addBankAccountDetailsView;
        if (detailsView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addBankAccountDetailsView");
            throw null;
        }
        ((AddBankAccountPresenter) detailsView).run();
        super.onDestroyView();
    }

    @Override
    public void onCleanup() {
    }

    /**
     * Throws UninitializedPropertyAccessException rather than returning null when the field is
     * still unset.
     */
    public final ScreenContract getAddBankAccountDetailsView() {
        ScreenContract detailsView = addBankAccountDetailsView;
        if (detailsView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addBankAccountDetailsView");
            throw null;
        }
        return detailsView;
    }

    /**
     * Not assigned in this class; each read here throws if it is still null.
     */
    public ScreenContract addBankAccountDetailsView;
    /**
     * Assigned in onActivityCreated from the activity's view model store.
     */
    public AddPaymentAccountViewModel sharedViewModel;
    public AppInfo bankAccountPreferences;
    /**
     * Assigned in onActivityCreated; getViewModel reads it from outside with the same null check.
     */
    public BicViewModel viewModel;

    public MapViewModelFactory viewModelFactory;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public Scheduler ioScheduler;
    public Scheduler mainScheduler;

    /**
     * Static so code holding a fragment instance can reach its BIC view model; throws if
     * onActivityCreated has not yet set it.
     */
    public static final BicViewModel getViewModel(AddBankAccountDetailsFragment thatLoader) {
        BicViewModel viewModel = thatLoader.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        return viewModel;
    }
}
