package com.brinobex.presentation.mobile.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinobex.businessapp.R;

import app.addbankaccount.BaseStartFragment;
import app.di.fragment.ActiveSessionFragmentHolder;
import app.mvp.presenter.binding.ViewPresenterBinding;
import app.presentation.injection.ActiveSessionFragmentInjector;

/**
 * Live state of the running session: the detail list (energy, cost, duration) above the stop and
 * follow controls. The session presenter is kept by the loader manager across rotation.
 */
public class ActiveSessionFragment extends BaseStartFragment {

    public ViewPresenterBinding presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_active_session, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The holder reads the view, so injection must follow onCreateView.
        ActiveSessionFragmentInjector.Builder builder = (ActiveSessionFragmentInjector.Builder) getComponentBuilder(ActiveSessionFragment.class);
        builder.withModule(new ActiveSessionFragmentHolder(this)).build().inject(this);
        presenterBindings.add(presenter);
    }
}
