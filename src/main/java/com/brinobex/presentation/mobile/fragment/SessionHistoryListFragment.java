/*
 * Shows the session history list with a filter action in the toolbar. onCreateView inflates a
 * BaseListBinding, which onActivityCreated passes to the injector's BaseListModule before binding
 * the presenter. The menu item for action_filter is handed to the presenter's MenuView when the
 * menu is created, and tapping it calls collapse on that view.
 */
package com.brinobex.presentation.mobile.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.brinobex.businessapp.R;

import app.charging.ChargeSessionPresenterV2;
import app.charging2.ChargingSessionPresenter;
import app.presentation.MenuView;
import app.addbankaccount.BaseStartFragment;
import app.presentation.injection.SessionHistoryListFragmentInjector;
import app.di.fragment.BaseListModule;
import app.mvp.presenter.binding.ViewPresenterBinding;
import app.ui.binding.BaseListBinding;

public class SessionHistoryListFragment extends BaseStartFragment {
    public ViewPresenterBinding<MenuView, ChargeSessionPresenterV2, ChargingSessionPresenter> presenter;

    /**
     * Assigned in onCreateView, which runs before onActivityCreated, so the injector module never
     * receives null from a normal lifecycle.
     */
    public BaseListBinding binding;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        SessionHistoryListFragmentInjector.Builder builder = (SessionHistoryListFragmentInjector.Builder) getComponentBuilder(SessionHistoryListFragment.class);
        ((SessionHistoryListFragmentInjector) builder.withModule(new BaseListModule(binding)).build()).inject(this);
        presenterBinding.bind(presenter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required so that onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_session_history, menu);
        // The inflated filter item is passed to the MenuView. This relies on presenter having been
        // injected already when the menu is created.
        MenuView view = (MenuView) presenter.view;
        view.onMenuItemSelected(menu.findItem(R.id.action_filter));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (BaseListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_session_history, container, false);
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_filter) {
            MenuView view = (MenuView) presenter.view;
            // The filter tap is consumed after calling collapse. Other items fall through to
            // super.
            view.collapse();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
