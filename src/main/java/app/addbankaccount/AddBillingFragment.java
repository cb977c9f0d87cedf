/*
 * Builds the billing-details screen of an add-account flow and connects it both ways to a
 * CustomerDetailsViewModel. In onActivityCreated the fragment injects itself and obtains its own
 * view model and an activity-scoped AddPaymentAccountViewModel. It then routes view events into
 * handlers that hold the view model: a toggle stream, the view's event relay, six filtered
 * text-change branches and next-button clicks. It also observes the view model's LiveData fields
 * back into the view. Every stream wiring step goes into one CompositeDisposable that
 * onDestroyView clears, and a country returned as an activity result under request code 10 is
 * pushed into selectedCountryStream.
 */
package app.addbankaccount;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;

import io.reactivex.Observable;

import java.util.Objects;

import app.business.details.AddPaymentAccountViewModel;
import app.business.details.CountryItem;
import app.business.details.CustomerDetailsViewModel;
import app.charging.items.SelectableItemState;
import app.di.component.ComponentBuilder;
import app.di.fragment.ViewHolderView;
import app.ext.common.CommonExtensionsKt;
import app.optional.Optional;
import app.presentation.BaseScreenContract;
import app.presentation.BillingView;
import app.presentation.BodyProperty;
import app.presentation.DescriptionProperty;
import app.presentation.FunctionApply;
import app.presentation.HeadingProperty;
import app.presentation.ItemTextProperty;
import app.presentation.OperationFilter;
import app.presentation.PriorityFilter;
import app.presentation.RegionFilter;
import app.presentation.SelectedItemPredicate;
import app.presentation.CategoryFilter;
import app.presentation.StatusFilter;
import app.presentation.SubtitleProperty;
import app.presentation.TextOfItemProperty;
import app.presentation.injection.VehicleInjector;
import app.ui.binding.ListWithHeaderBindingBase;
import app.ui.holders.AddBillingHeaderHolder;
import app.ui.holders.LabelInputHolder;
import com.jakewharton.rxbinding2.view.RxView;

import unnamed.ConfigUpdateObserver;
import unnamed.CountryOrBillingHandler;

public final class AddBillingFragment extends BaseBindingFragment {
    /**
     * Assigned in onActivityCreated; the handlers and observers built there receive this
     * reference, so it must be set before that wiring starts.
     */
    public CustomerDetailsViewModel viewModel;
    public AddPaymentAccountViewModel sharedViewModel;
    /**
     * Final and, in this class, only cleared, never disposed, so a recreated view can add its new
     * wiring to the same composite.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Read only through getViewHolder, which treats a missing value as an error, so it has to be
     * set before onActivityCreated first calls getViewHolder.
     */
    public BaseScreenContract _view;
    /**
     * Must be non-null by the time onActivityCreated asks the provider for the view model, which
     * happens after the inject call.
     */
    public androidx.lifecycle.ViewModelProvider.Factory viewModelFactory;

    /**
     * Never returns null: when _view is unset the branch below ends in an exception instead.
     */
    public final BaseScreenContract getViewHolder() {
        BaseScreenContract view = this._view;
        if (view == null) {
            x1.m.b.i.g("_view");
            throw null;
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection has to come before the viewModelFactory check below; the module wraps the
        // fragment's root view, which exists here because onCreateView has already run.
        ComponentBuilder builder = (VehicleInjector.Builder) this.createSubcomponentBuilder(AddBillingFragment.class);
        View view = this.getView();
        x1.m.b.i.b(view);
        ((VehicleInjector) builder.withModule(new ViewHolderView(view)).build()).inject(this);
        androidx.lifecycle.ViewModelProvider.Factory viewModelFactory = this.viewModelFactory;
        if (viewModelFactory == null) {
            x1.m.b.i.g("viewModelFactory");
            throw null;
        }
        // Scoped to this fragment, so the view model survives configuration changes but is not
        // shared with sibling fragments.
        this.viewModel = (CustomerDetailsViewModel) ViewModelProviders.of(this, viewModelFactory).get(CustomerDetailsViewModel.class);

        androidx.fragment.app.FragmentActivity fragmentActivity = this.getActivity();
        x1.m.b.i.b(fragmentActivity);
        // Scoped to the host activity, so every fragment of that activity that asks for
        // AddPaymentAccountViewModel receives the same instance.
        this.sharedViewModel = (AddPaymentAccountViewModel) ViewModelProviders.of(fragmentActivity, null).get(AddPaymentAccountViewModel.class);

        BillingView billingView = (BillingView) this.getViewHolder();
        PublishRelay<Boolean> switchRelay = AddBillingHeaderHolder.switchRelay;
        Observable<Boolean> switchStream = AddBillingHeaderHolder.switchStream;
        // Toggle changes from the header holder's static stream go to IsBusinessChangeHandler, and
        // the result is tied to disposables like every wiring step below.
        v1.c.l0.a.b(v1.c.n0.a.e(switchStream, new IsBusinessChangeHandler(this.viewModel), null, null, 6), this.disposables);

        // The view's eventRelay and the next-button clicks further down share
        // CountryOrBillingHandler and are told apart only by its first argument: 0 here, 1 there.
        v1.c.l0.a.b(v1.c.n0.a.e(((BillingView) this.getViewHolder()).eventRelay, new CountryOrBillingHandler(0, this), null, null, 6), this.disposables);

        PublishRelay<LabelInputHolder.LabelInputChange> changeRelay = LabelInputHolder.changeRelay;
        Observable changes = LabelInputHolder.changes;
        // All six text branches below start from the same static changes stream. Each branch keeps
        // only the changes accepted by its own predicate built on the billing view, maps them
        // through FunctionApply with a property object, and hands the result to one field handler
        // on the view model. A new input field therefore needs its own predicate, property and
        // handler.
        OperationFilter addressFilter = new OperationFilter<>((BillingView) this.getViewHolder());
        // Fails here if the static stream is null, rather than later inside the filter.
        Objects.requireNonNull(changes);
        Observable addressChanges = new io.reactivex.internal.operators.observable.ObservableFilter<>(changes, addressFilter)
                .map(new FunctionApply(SubtitleProperty.textProperty));
        v1.c.l0.a.b(v1.c.n0.a.e(addressChanges, new AddressChangeHandler(this.viewModel), null, null, 6), this.disposables);

        Observable postalCodeChanges = new io.reactivex.internal.operators.observable.ObservableFilter<>(changes, new SelectedItemPredicate<>((BillingView) this.getViewHolder()))
                .map(new FunctionApply(ItemTextProperty.TEXT_PROPERTY));
        v1.c.l0.a.b(v1.c.n0.a.e(postalCodeChanges, new PostalCodeChangeHandler(this.viewModel), null, null, 6), this.disposables);

        Observable cityChanges = new io.reactivex.internal.operators.observable.ObservableFilter<>(changes, new CategoryFilter<>((BillingView) this.getViewHolder()))
                .map(new FunctionApply(DescriptionProperty.textProperty));
        v1.c.l0.a.b(v1.c.n0.a.e(cityChanges, new CityChangedFunction(this.viewModel), null, null, 6), this.disposables);

        Observable emailChanges = new io.reactivex.internal.operators.observable.ObservableFilter<>(changes, new PriorityFilter<>((BillingView) this.getViewHolder()))
                .map(new FunctionApply(BodyProperty.textProperty));
        v1.c.l0.a.b(v1.c.n0.a.e(emailChanges, new EmailChangedFunction(this.viewModel), null, null, 6), this.disposables);

        Observable companyNameChanges = new io.reactivex.internal.operators.observable.ObservableFilter<>(changes, new StatusFilter<>((BillingView) this.getViewHolder()))
                .map(new FunctionApply(HeadingProperty.textProperty));
        v1.c.l0.a.b(v1.c.n0.a.e(companyNameChanges, new CompanyNameChangedFunction(this.viewModel), null, null, 6), this.disposables);

        Observable forAttentionOfChanges = new io.reactivex.internal.operators.observable.ObservableFilter<>(changes, new RegionFilter<>((BillingView) this.getViewHolder()))
                .map(new FunctionApply(TextOfItemProperty.TEXT_PROPERTY));
        v1.c.l0.a.b(v1.c.n0.a.e(forAttentionOfChanges, new ForAttentionOfFunction(this.viewModel), null, null, 6), this.disposables);

        // Clicks are taken from the inner button view of nextButton, not from the nextButton
        // wrapper itself.
        Observable<Object> nextClicks = RxView.clicks(((BillingView) this.getViewHolder()).nextButton.button);
        v1.c.l0.a.b(v1.c.n0.a.e(nextClicks, new CountryOrBillingHandler(1, this), null, null, 6), this.disposables);

        // Observers are bound to the fragment's view lifecycle as owner, so they stop delivering
        // once the view is destroyed.
        this.viewModel.isBusiness.observe(this.getViewLifecycleOwner(), new PaymentToggleObserver<>(this));

        // The country list and selected country get their own observer types. The six text fields
        // below share ConfigUpdateObserver and are distinguished only by the index 0 to 5, so keep
        // each index paired with its LiveData when reordering.
        this.viewModel.countries.observe(this.getViewLifecycleOwner(), new PaymentAccountListObserver<>(this));
        this.viewModel.selectedCountry.observe(this.getViewLifecycleOwner(), new PaymentPostalCodeObserver<>(this));
        this.viewModel.address.observe(this.getViewLifecycleOwner(), new ConfigUpdateObserver<>(0, this));
        this.viewModel.postalCode.observe(this.getViewLifecycleOwner(), new ConfigUpdateObserver<>(1, this));
        this.viewModel.city.observe(this.getViewLifecycleOwner(), new ConfigUpdateObserver<>(2, this));
        this.viewModel.email.observe(this.getViewLifecycleOwner(), new ConfigUpdateObserver<>(3, this));
        this.viewModel.companyName.observe(this.getViewLifecycleOwner(), new ConfigUpdateObserver<>(4, this));
        this.viewModel.forAttentionOf.observe(this.getViewLifecycleOwner(), new ConfigUpdateObserver<>(5, this));

        BaseScreenContract screen = this.getViewHolder();
        // The next-button state object is handed to the view both as its viewModel and through
        // nextButton.setSecondary; this runs last, after all observers are registered.
        SelectableItemState button = this.viewModel.nextButton;
        BillingView nextButtonView = (BillingView) screen;
        nextButtonView.viewModel = button;
        nextButtonView.nextButton.setSecondary(button);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 10 returns the picked country
        if (requestCode != 10) {
            // Any other request code is left to the base class.
            super.onActivityResult(requestCode, resultCode, data);
        } else if (resultCode == -1 && data != null) {
            CountryItem country = CommonExtensionsKt.getCountry(data);
            CustomerDetailsViewModel viewModel = this.viewModel;
            if (viewModel == null) {
                x1.m.b.i.g("viewModel");
                throw null;
            }
            // The picked country is pushed wrapped in Optional.Some, so a returned CountryItem c
            // arrives on selectedCountryStream as Some(c).
            viewModel.selectedCountryStream.onNext(new Optional.Some<>(country));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_add_billing, container, false);
        // The cast below requires the inflated layout to yield a ListWithHeaderBindingBase
        // binding.
        ViewDataBinding binding = DataBindingUtil.bind(view);
        x1.m.b.i.b(binding);
        ((ListWithHeaderBindingBase) binding).setFragment(this);
        // The next button follows its state's LiveData only while the binding has an owner.
        binding.setLifecycleOwner(this);
        return view;
    }

    @Override
    public void onCleanup() {
    }

    @Override
    public void onDestroyView() {
        // Uses clear rather than dispose, which keeps the composite usable for the next view's
        // wiring in onActivityCreated.
        this.disposables.clear();
        ((BillingView) this.getViewHolder()).run2();
        super.onDestroyView();
    }
}
