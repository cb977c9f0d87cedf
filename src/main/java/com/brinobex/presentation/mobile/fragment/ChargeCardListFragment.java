/*
 * Hosts the charge card list. onCreateView inflates the list layout. onActivityCreated then
 * injects the fragment through the builder for this class, using a module built over the fragment,
 * which fills presenter. The binding is then added to presenterBindings, which the base fragment
 * manages.
 */
package com.brinobex.presentation.mobile.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinobex.businessapp.R;

import app.addbankaccount.BaseStartFragment;
import app.di.fragment.ChargeCardListBinding;
import app.mvp.presenter.binding.ViewPresenterBinding;
import app.presentation.injection.ChargeCardListFragmentInjector;

/**
 * The user's charge cards and tokens as a list, from which a card can be blocked or a new one
 * added. The list presenter is kept by the loader manager across rotation.
 */
public class ChargeCardListFragment extends BaseStartFragment {

    /**
     * A raw ViewPresenterBinding, null until injection in onActivityCreated.
     */
    public ViewPresenterBinding presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is the list itself; ChargeCardListBinding hands it on as the ListView.
        return inflater.inflate(R.layout.fragment_charge_card_list, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The binding reads the view, so injection must follow onCreateView.
        ChargeCardListFragmentInjector.Builder builder = (ChargeCardListFragmentInjector.Builder) getComponentBuilder(ChargeCardListFragment.class);
        builder.withModule(new ChargeCardListBinding(this)).build().inject(this);
        // Added only after inject has set the field; before that it would register a null.
        presenterBindings.add(presenter);
    }
}
