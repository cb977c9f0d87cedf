package app.addbankaccount;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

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
import app.optional.Some;
import app.presentation.ActionPredicate;
import app.presentation.AddressTextProperty;
import app.presentation.CardActionPredicate;
import app.presentation.CityTextProperty;
import app.presentation.CompanyNameItemFilter;
import app.presentation.CompanyNameTextProperty;
import app.presentation.FirstNameItemFilter;
import app.presentation.FirstNameTextProperty;
import app.presentation.FunctionMapper;
import app.presentation.LastNameItemFilter;
import app.presentation.LastNameTextProperty;
import app.presentation.ListItemView;
import app.presentation.PostalCodeItemFilter;
import app.presentation.PostalCodeTextProperty;
import app.presentation.RegisterView;
import app.ui.binding.ListWithHeaderBindingBase;
import app.ui.holders.LabelInputTextViewHolder;
import app.ui.holders.TitleHolder;
import app.ui.state.ListItemState;
import unnamed.ChangeListener;

import io.reactivex.Observable;

import java.util.Objects;

/**
 * Billing form for the checkout flow; field edits feed the activity-scoped CheckoutViewModel, and
 * its field values are pushed back into the form.
 */
public final class AddBillingFragment2 extends BaseBindingFragment {

    public final v1.c.e0.b disposables8 = new v1.c.e0.b();

    public ListItemView formView;

    public CheckoutViewModel viewModel;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_billing, container, false);
        ViewDataBinding binding = q1.k.f.a(view);
        // Fails fast if the inflated layout has no data binding, instead of failing later at the
        // cast.
        Objects.requireNonNull(binding);

        // The layout's binding must be a ListWithHeaderBindingBase, or this cast throws.
        ListWithHeaderBindingBase listWithHeaderBinding = (ListWithHeaderBindingBase) binding;

        listWithHeaderBinding.setFragment(this);

        return view;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

       // Injection runs here rather than in onCreateView because the module needs getView(), which
       // is non-null only after onCreateView has returned.
       ComponentBuilder componentBuilder = (AddBankFormComponent.Builder) createSubcomponentBuilder(AddBillingFragment2.class);
       AddBankFormComponent addBankFormComponent = (AddBankFormComponent) componentBuilder
                .module(new ViewHolderView2(Objects.requireNonNull(getView()))).build();

        // formView and the other injected members are null until this call, so nothing below may
        // move above it.
        addBankFormComponent.inject(this);

        // Scoped to the activity, so every checkout fragment shares the same CheckoutViewModel
        // instance.
        viewModel = q1.h.b.e.M(Objects.requireNonNull(getActivity()), null)
                .a(CheckoutViewModel.class);

        RegisterView registerView= (RegisterView)  formView;

        // Every subscription goes into disposables8, which is cleared in onDestroyView so a
        // recreated view does not add a second set of handlers.
        v1.c.l0.a.b(v1.c.n0.a.e(TitleHolder.titleRelay, new TitleChangeHandler(viewModel), null, null,6), disposables8);

        // Every text field shares one change stream; keep only the field's own items and map them to their text.
        Observable changeRelay = LabelInputTextViewHolder.changeRelay;

        Observable firstNameChanges = new v1.c.i0.e.e.x<>(changeRelay, new FirstNameItemFilter<>(registerView)).M(new FunctionMapper(FirstNameTextProperty.INSTANCE));
        v1.c.l0.a.b(v1.c.n0.a.e(firstNameChanges, new FirstNameChangeHandler(viewModel), null, null,6), disposables8);

        Observable lastNameChanges = new v1.c.i0.e.e.x<>(changeRelay, new LastNameItemFilter<>(registerView)).M(new FunctionMapper(LastNameTextProperty.INSTANCE));
        v1.c.l0.a.b(v1.c.n0.a.e(lastNameChanges, new LastNameChangeHandler(viewModel), null, null,6), disposables8);

        // Events from the form open the country search; the result comes back through
        // onActivityResult with request code 10.
        v1.c.l0.a.b(v1.c.n0.a.e(((RegisterView)  formView).eventRelay, new CountrySearchLauncher(this), null, null,6), disposables8);

        Observable addressChanges = new v1.c.i0.e.e.x<>(changeRelay, new ActionPredicate<>(registerView)).M(new FunctionMapper(AddressTextProperty.INSTANCE));
        v1.c.l0.a.b(v1.c.n0.a.e(addressChanges, new AddressChangedFunction(viewModel), null, null,6), disposables8);

        Observable postalCodeChanges = new v1.c.i0.e.e.x<>(changeRelay, new PostalCodeItemFilter<>(registerView)).M(new FunctionMapper(PostalCodeTextProperty.INSTANCE));
        v1.c.l0.a.b(v1.c.n0.a.e(postalCodeChanges, new PostalCodeChangedFunction(viewModel), null, null,6), disposables8);

        Observable cityChanges = new v1.c.i0.e.e.x<>(changeRelay, new CardActionPredicate<>(registerView)).M(new FunctionMapper(CityTextProperty.INSTANCE));
        v1.c.l0.a.b(v1.c.n0.a.e(cityChanges, new CityChangedHandlerFunction(viewModel), null, null,6), disposables8);

        Observable companyNameChanges = new v1.c.i0.e.e.x<>(changeRelay, new CompanyNameItemFilter<>(registerView)).M(new FunctionMapper(CompanyNameTextProperty.INSTANCE));
        v1.c.l0.a.b(v1.c.n0.a.e(companyNameChanges, new CompanyNameHandlerFunction(viewModel), null, null,6), disposables8);

        // Presses of the form's next button go to OnNextClickFunction.
        Observable<Object> addDeliverAddress = g.i.e.o.c0.h.j(registerView.nextButton.action);
        v1.c.l0.a.b(v1.c.n0.a.e(addDeliverAddress, new OnNextClickFunction(viewModel), null, null,6), disposables8);

        // The first argument picks the form item to refresh: 0 title, 1 first name, 2 last name, 3
        // address, 4 postal code, 5 city, 6 country. The numbering must match what ChangeListener
        // expects.
        viewModel.titleField.e(this, new ChangeListener<>(0, this));
        viewModel.firstNameField.e(this, new ChangeListener<>(1, this));
        viewModel.lastNameField.e(this, new ChangeListener<>(2, this));
        // Observed with this fragment as owner, so updates stop when the fragment is destroyed.
        viewModel.countriesLive.e(this, new CardDetailsListObserver<>(this));
        viewModel.selectedCountryLive.e(this, new PostalCodeObserver<>(this));
        viewModel.addressField.e(this, new ChangeListener<>(3, this));
        viewModel.postalCodeField.e(this, new ChangeListener<>(4, this));
        viewModel.cityField.e(this, new ChangeListener<>(5, this));
        viewModel.countryField.e(this, new ChangeListener<>(6, this));

        RegisterView formView2 = (RegisterView) getFormView();
        ListItemState state = viewModel.submitButton;
        // The form and its next button share one ListItemState, so submit-state changes in the
        // view model reach the button.
        formView2.viewModel = state;
        formView2.nextButton.setSelectionState(state);
    }

    @Override public void onCleanup() {

    }

    @Override public void onDestroyView() {
        // Disposed before super so no handler runs against a view that is being torn down.
        disposables8.d();
        ((RegisterView) formView).dispose();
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
            sharedViewModel.selectedCountrySubject.e(new Some<>(country));
            // The chosen country can change whether submit is enabled, so the state is
            // recalculated right after it is set.
            sharedViewModel.updateSubmitState();
        }

    }
}
