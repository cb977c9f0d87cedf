/*
 * Collects billing details for a checkout by binding a form to an activity-scoped
 * CheckoutViewModel in both directions. onCreateView inflates and binds the layout, then
 * onActivityCreated builds a subcomponent, injects this fragment, gets the view model and routes
 * title, text-field, country-picker and next-button events into it. View model fields come back
 * through LiveData observers tied to the view lifecycle. A country picked in another activity
 * returns through onActivityResult and is pushed into the view model's selected-country stream.
 * onDestroyView clears the subscription container so a recreated view can subscribe again.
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

import com.brinobex.businessapp.R;

import app.addbankaccount.CardDetailsListObserver;
import app.addbankaccount.CountrySearchLauncher;
import app.addbankaccount.FirstNameChangeHandler;
import app.addbankaccount.LastNameChangeHandler;
import app.addbankaccount.OnNextClickFunction;
import app.addbankaccount.PostalCodeObserver;
import app.addbankaccount.TitleChangeHandler;
import app.business.details.CheckoutViewModel;
import app.business.details.CountryItem;
import app.di.component.ComponentBuilder;
import app.di.fragment.ViewHolderView2;
import app.di.subcomponent.AddBankFormComponent;
import app.ext.common.CommonExtensionsKt;
import app.optional.Optional;
import app.presentation.ActionPredicate;
import app.presentation.CardActionPredicate;
import app.presentation.CompanyNameItemFilter;
import app.presentation.FirstNameItemFilter;
import app.presentation.FunctionMapper;
import app.presentation.LastNameItemFilter;
import app.presentation.ListItemView;
import app.presentation.PostalCodeItemFilter;
import app.presentation.TextProperty;
import app.presentation.RegisterView;
import app.ui.binding.ListWithHeaderBindingBase;
import app.charging.items.SelectableItemState;
import app.ui.holders.LabelInputHolder;
import app.ui.holders.PersonTitleHolder;
import com.jakewharton.rxbinding2.view.RxView;
import unnamed.ChangeListener;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Objects;

public final class AddBillingFragment2 extends BaseBindingFragment {

    /**
     * Passed with each stream set up in onActivityCreated; onDestroyView clears it rather than
     * disposing it, since a disposed CompositeDisposable would reject later additions when the
     * view is recreated.
     */
    public final CompositeDisposable disposables8 = new CompositeDisposable();

    /**
     * Has no assignment in this class; it is first read just after
     * addBankFormComponent.inject(this) and is cast to RegisterView at each use.
     */
    public ListItemView formView;

    public CheckoutViewModel viewModel;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_billing, container, false);
        // bind returns null when the layout is not a data binding layout, so requireNonNull fails
        // here rather than at the cast below.
        ViewDataBinding binding = DataBindingUtil.bind(view);
        Objects.requireNonNull(binding);

        ListWithHeaderBindingBase listWithHeaderBinding = (ListWithHeaderBindingBase) binding;

        listWithHeaderBinding.setFragment(this);
        // The submit button follows its state's LiveData only while the binding has an owner.
        listWithHeaderBinding.setLifecycleOwner(this);

        return view;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

       // The module needs the fragment's root view, which exists because onCreateView has already
       // returned it; requireNonNull throws if no view was created.
       ComponentBuilder componentBuilder = (AddBankFormComponent.Builder) createSubcomponentBuilder(AddBillingFragment2.class);
       AddBankFormComponent addBankFormComponent = (AddBankFormComponent) componentBuilder
                .withModule(new ViewHolderView2(Objects.requireNonNull(getView()))).build();

        // Must run before the cast of formView just below, which is the field's first read.
        addBankFormComponent.inject(this);

        // Scoped to the activity, so every fragment of the same activity, OrderAcceptedFragment
        // included, gets this same CheckoutViewModel instance.
        viewModel = ViewModelProviders.of(Objects.requireNonNull(getActivity()), null)
                .get(CheckoutViewModel.class);

        RegisterView registerView= (RegisterView)  formView;

        // Title choices come from PersonTitleHolder's own titleRelay, not from the shared text
        // change stream used for the other fields.
        v1.c.l0.a.b(v1.c.n0.a.e(PersonTitleHolder.titleRelay, new TitleChangeHandler(viewModel), null, null,6), disposables8);

        // Every text field shares one change stream; keep only the field's own items and map them to their text.
        Observable changeRelay = LabelInputHolder.changeRelay;

        Observable firstNameChanges = changeRelay.filter(new FirstNameItemFilter<>(registerView)).map(new FunctionMapper(TextProperty.TEXT_PROPERTY));
        v1.c.l0.a.b(v1.c.n0.a.e(firstNameChanges, new FirstNameChangeHandler(viewModel), null, null,6), disposables8);

        Observable lastNameChanges = changeRelay.filter(new LastNameItemFilter<>(registerView)).map(new FunctionMapper(TextProperty.TEXT_PROPERTY));
        v1.c.l0.a.b(v1.c.n0.a.e(lastNameChanges, new LastNameChangeHandler(viewModel), null, null,6), disposables8);

        // Events from the form's eventRelay go to CountrySearchLauncher, which gets this fragment
        // rather than the view model.
        v1.c.l0.a.b(v1.c.n0.a.e(((RegisterView)  formView).eventRelay, new CountrySearchLauncher(this), null, null,6), disposables8);

        Observable addressChanges = changeRelay.filter(new ActionPredicate<>(registerView)).map(new FunctionMapper(TextProperty.TEXT_PROPERTY));
        v1.c.l0.a.b(v1.c.n0.a.e(addressChanges, new AddressChangedFunction(viewModel), null, null,6), disposables8);

        Observable postalCodeChanges = changeRelay.filter(new PostalCodeItemFilter<>(registerView)).map(new FunctionMapper(TextProperty.TEXT_PROPERTY));
        v1.c.l0.a.b(v1.c.n0.a.e(postalCodeChanges, new PostalCodeChangedFunction(viewModel), null, null,6), disposables8);

        Observable cityChanges = changeRelay.filter(new CardActionPredicate<>(registerView)).map(new FunctionMapper(TextProperty.TEXT_PROPERTY));
        v1.c.l0.a.b(v1.c.n0.a.e(cityChanges, new CityChangedHandlerFunction(viewModel), null, null,6), disposables8);

        Observable companyNameChanges = changeRelay.filter(new CompanyNameItemFilter<>(registerView)).map(new FunctionMapper(TextProperty.TEXT_PROPERTY));
        v1.c.l0.a.b(v1.c.n0.a.e(companyNameChanges, new CompanyNameHandlerFunction(viewModel), null, null,6), disposables8);

        // Each tap on the form's next button reaches OnNextClickFunction together with the view
        // model.
        Observable<Object> addDeliverAddress = RxView.clicks(registerView.nextButton.button);
        v1.c.l0.a.b(v1.c.n0.a.e(addDeliverAddress, new OnNextClickFunction(viewModel), null, null,6), disposables8);

        // The first argument picks the form item to refresh: 0 title, 1 first name, 2 last name, 3
        // address, 4 city, 5 postal code, 6 company name. The numbering must match what ChangeListener
        // expects.
        viewModel.titleField.observe(getViewLifecycleOwner(), new ChangeListener<>(0, this));
        viewModel.firstNameField.observe(getViewLifecycleOwner(), new ChangeListener<>(1, this));
        viewModel.lastNameField.observe(getViewLifecycleOwner(), new ChangeListener<>(2, this));
        // Observed with the view lifecycle as owner, so updates stop when the view is destroyed.
        viewModel.countriesLive.observe(getViewLifecycleOwner(), new CardDetailsListObserver<>(this));
        // The selected country is observed apart from the list in countriesLive, each with its own
        // observer taking this fragment.
        viewModel.selectedCountryLive.observe(getViewLifecycleOwner(), new PostalCodeObserver<>(this));
        viewModel.addressField.observe(getViewLifecycleOwner(), new ChangeListener<>(3, this));
        viewModel.postalCodeField.observe(getViewLifecycleOwner(), new ChangeListener<>(5, this));
        viewModel.cityField.observe(getViewLifecycleOwner(), new ChangeListener<>(4, this));
        viewModel.companyNameField.observe(getViewLifecycleOwner(), new ChangeListener<>(6, this));

        // getFormView returns the same field as formView, so this is the form the streams above
        // were built on.
        RegisterView formView2 = (RegisterView) getFormView();
        SelectableItemState state = viewModel.submitButton;
        // The form and its next button both receive the one submitButton state object from the
        // view model.
        formView2.viewModel = state;
        formView2.nextButton.setSecondary(state);
    }

    /**
     * Required override with nothing to do; teardown for this fragment happens in onDestroyView.
     */
    @Override public void onCleanup() {

    }

    @Override public void onDestroyView() {
        // Subscriptions are cleared first, while formView is still set, then the form's run() is
        // called before the base class finishes its teardown.
        disposables8.clear();
        ((RegisterView) formView).run();
        super.onDestroyView();
    }

    public final ListItemView getFormView() {
        return formView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 10 returns the chosen country
        if (requestCode != 10) {
            super.onActivityResult(requestCode, resultCode, data);
        } else if (resultCode == -1 && data != null) {
            CountryItem country = CommonExtensionsKt.getCountry(data);
            CheckoutViewModel sharedViewModel = viewModel;
            // Wrapped in Optional.Some because the stream carries an optional country.
            sharedViewModel.selectedCountryStream.onNext(new Optional.Some<>(country));
            // Called after the stream update so the submit state is recomputed with the newly
            // selected country.
            sharedViewModel.updateSubmitState();
        }

    }
}
