/*
 * Shows the session history filter screen with a Done action in the toolbar. onActivityCreated
 * injects dependencies, using the root view and the activity's fragment manager, and binds the
 * presenter. Tapping Done pushes Unit.INSTANCE into the presenter's filterRelay.
 */
package com.brinobex.presentation.mobile.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.brinobex.businessapp.R;

import app.charging.ChargeSessionMarker;
import app.charging2.SessionHistoryFilterPresenter;
import app.presentation.HomeView;
import app.addbankaccount.BaseStartFragment;
import app.presentation.injection.SessionHistoryFiltersFragmentInjector;
import app.di.fragment.FragmentArgsHolder;
import app.mvp.presenter.binding.ViewPresenterBinding;

import kotlin.Unit;

public class SessionHistoryFiltersFragment extends BaseStartFragment {
    /**
     * Filled by inject(this). Its presenter member is cast to SessionHistoryFilterPresenter when
     * Done is tapped.
     */
    public ViewPresenterBinding<HomeView, ChargeSessionMarker, SessionHistoryFilterPresenter> presenter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        SessionHistoryFiltersFragmentInjector.Builder builder = (SessionHistoryFiltersFragmentInjector.Builder) getComponentBuilder(SessionHistoryFiltersFragment.class);
        ((SessionHistoryFiltersFragmentInjector) builder.withModule(new FragmentArgsHolder(getView(), getActivity().getSupportFragmentManager())).build()).inject(this);
        presenterBinding.bind(presenter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu is never invoked, and the Done item would not
        // appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_session_history_filters, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_session_history_filters, container, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Done tap is consumed by returning true. Any other item falls through to super.
        if (item.getItemId() == R.id.action_done) {
            SessionHistoryFilterPresenter presenter = (SessionHistoryFilterPresenter) this.presenter.presenter;
            presenter.filterRelay.accept(Unit.INSTANCE);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
