/*
 * Builds the cards tab in a fixed order: onCreateView inflates binding, then onActivityCreated
 * builds the subcomponent from it and injects, takes two activity-scoped view models, observes
 * four LiveData streams and subscribes to the view's four click streams. A successful add-token
 * flow, started for result, reloads the token list through the view model.
 */
package com.brinobex.presentation.hc.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import com.brinobex.businessapp.R;
import com.brinobex.di.component.fragment.HcCpCardsFragmentComponent;
import com.brinobex.di.module.screen.fragment.HcCpCardsModule;
import com.brinobex.presentation.hc.add_token.HcAddChargeTokenFlowActivity;

import javax.inject.Inject;

import app.addbankaccount.BaseBindingFragment;
import app.common.state.ChargeToken;
import app.hc.main.AddCardButtonObserver;
import app.hc.main.CardStateAction;
import app.hc.main.ChargeTokensObserver;
import app.hc.main.DeleteChargeTokenAction;
import app.hc.main.DeleteStateObserver;
import app.hc.main.DeletingDialogFragment;
import app.home.chargepoint.viewmodel.ChargeTokensViewModel;
import app.home.chargepoint.viewmodel.MainViewModel;
import app.presentation.DashboardView;
import app.ui.binding.CardListBinding;
import app.viewmodel.factory.MapViewModelFactory;
import kotlin.Unit;
import unnamed.CardsClickHandler;

/**
 * The cards tab of the home charger: lists the charge tokens the charger knows, lets the user add
 * one (while the charge point is connected), rename or delete one, and pick the one whose
 * sessions are shown.
 */
public final class HcCpCardsFragment extends BaseBindingFragment {
    /** Request code of the add charge token flow; its success reloads the list. */
    public static final int DEFAULT_VALUE = 1002;

    /**
     * Set by the subcomponent's inject; it is null until onActivityCreated has run that injection.
     */
    @Inject
    public MapViewModelFactory viewModelFactory;

    /**
     * The view whose click streams drive the handlers below; it is set by the same injection.
     */
    @Inject
    public DashboardView hcChargeTokensView;

    public CardListBinding binding;
    public ChargeTokensViewModel viewModel;
    public MainViewModel sharedViewModel;

    /**
     * Static accessors let the observers and click handlers, which only hold the fragment, read
     * its fields; they return null before onCreateView or onActivityCreated has set them.
     */
    public static CardListBinding access$getBinding$p(HcCpCardsFragment fragment) {
        return fragment.binding;
    }

    public static ChargeTokensViewModel access$getViewModel$p(HcCpCardsFragment fragment) {
        return fragment.viewModel;
    }

    /**
     * Lets a handler that holds only the fragment start the add flow.
     */
    public static void access$openAddChargeTokenFlow(HcCpCardsFragment fragment) {
        fragment.openAddChargeTokenFlow();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = inflateBinding(inflater, container, R.layout.fragment_hc_cp_cards);
        return this.binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The component needs the binding, so onCreateView must already have run.
        ((HcCpCardsFragmentComponent.Builder) createSubcomponentBuilder(HcCpCardsFragment.class))
                .withModule(new HcCpCardsModule(this.binding))
                .build()
                .inject(this);

        // Both are activity scoped: the token list survives this tab's view, and the connection
        // state is the one the other tabs see.
        this.viewModel = ViewModelProviders.of(requireActivity(), this.viewModelFactory).get(ChargeTokensViewModel.class);
        this.sharedViewModel = ViewModelProviders.of(requireActivity()).get(MainViewModel.class);

        // The token list and the loader state feed the same observer class, each through its own
        // instance.
        this.viewModel.chargeTokens.observe(getViewLifecycleOwner(), new ChargeTokensObserver<>(this));
        this.viewModel.loaderState.observe(getViewLifecycleOwner(), new ChargeTokensObserver<>(this));
        // A new DeletingDialogFragment is made on each onActivityCreated and handed to the delete
        // observer.
        this.viewModel.deleteState.observe(getViewLifecycleOwner(), new DeleteStateObserver<>(this, new DeletingDialogFragment()));
        // Adding a card needs the charge point: the button shows only while it is connected.
        this.sharedViewModel.cpConnectionState.observe(getViewLifecycleOwner(), new AddCardButtonObserver<>(this));

        // The two handlers differ only by the selector passed in; the one built with 0 serves both
        // the image view's click and the view's reloadClicks, and the one built with 1 serves
        // refreshClicks.
        CardsClickHandler addCard = new CardsClickHandler(0, this);
        CardsClickHandler refresh = new CardsClickHandler(1, this);
        this.binding.imageView.setOnClickListener(view -> addCard.invoke(Unit.INSTANCE));
        // Each subscription is added to the base class's disposables.
        this.disposables.add(this.hcChargeTokensView.reloadClicks().subscribe(addCard::invoke));
        this.disposables.add(this.hcChargeTokensView.refreshClicks().subscribe(refresh::invoke));
        CardStateAction cardAction = new CardStateAction(this);
        // Every filterChanges emission goes to CardStateAction, which holds the fragment.
        this.disposables.add(this.hcChargeTokensView.filterChanges().subscribe(action -> cardAction.invoke(action)));
        DeleteChargeTokenAction selectAction = new DeleteChargeTokenAction(this);
        // Each ChargeToken that showRecords emits goes to DeleteChargeTokenAction.
        this.disposables.add(this.hcChargeTokensView.showRecords().subscribe((ChargeToken token) -> selectAction.invoke(token)));
    }

    /** Opens the add charge token flow; its result comes back under {@link #DEFAULT_VALUE}. */
    public void openAddChargeTokenFlow() {
        // Started from the fragment, so the result comes back to this fragment's onActivityResult.
        startActivityForResult(new Intent(requireContext(), HcAddChargeTokenFlowActivity.class), DEFAULT_VALUE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both values must match: a cancelled flow, or a result under another request code, leaves
        // the list as it is. For example, requestCode 1002 with RESULT_OK reloads, while 1002 with
        // RESULT_CANCELED does not.
        if (requestCode == DEFAULT_VALUE && resultCode == Activity.RESULT_OK) {
            this.viewModel.loadChargeTokens();
        }
    }
}
