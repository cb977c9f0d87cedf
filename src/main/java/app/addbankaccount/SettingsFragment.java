/*
 * Hosts the settings screen. It inflates a data-bound layout, injects the settings presenter
 * binding and an event holder, adds the binding to the base fragment's list, attaches a snackbar
 * holder on the root view to the event holder, and installs the layout's toolbar as the action bar
 * with an up arrow. The options menu supplies a save action that pushes a UI event into the
 * presenter's relay. In onDestroy the event holder is detached and its view-destroyed disposables
 * are disposed.
 */
package app.addbankaccount;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.activity.SettingsActivity;
import com.brinobex.presentation.view.event.UiEvent;

import app.charging2.ChargeStatusContract;
import app.charging2.SettingsPresenter;
import app.vehicle.filter.BasePresenter;
import app.vehicle.filter.ErrorPresenter;
import app.charging.ChargeEntry;
import app.presentation.DialogView;
import app.charging.ui.SnackbarHolder;
import app.ui.binding.SettingsLayoutBinding;
import app.presentation.injection.TokenInjector;
import app.di.fragment.SessionBinding;
import app.mvp.presenter.binding.ViewPresenterBinding;

public class SettingsFragment extends BaseStartFragment {

    public ViewPresenterBinding<DialogView, ChargeEntry, SettingsPresenter> presenter;
    public ChargeStatusContract eventHolder;
    public SettingsLayoutBinding binding;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The module gets this fragment and the binding, so onCreateView must already have set the
        // binding.
        SessionBinding bar = new SessionBinding(this, binding);
        TokenInjector.Builder builder = (TokenInjector.Builder) super.getComponentBuilder(SettingsFragment.class);
        ((TokenInjector) builder.module(bar).build()).inject(this);
        ViewPresenterBinding<DialogView, ChargeEntry, SettingsPresenter> presenterBinding = this.presenter;
        presenterBindings.add(presenterBinding);
        // The event holder's view is a SnackbarHolder on the layout root; it stays attached until
        // onDestroy, not onDestroyView.
        SnackbarHolder holder = new SnackbarHolder(this.binding.root);
        ((BasePresenter) eventHolder).attachView(holder);
        // The cast assumes the host is a SettingsActivity; a null activity just skips the toolbar
        // setup.
        SettingsActivity activity = (SettingsActivity) getActivity();
        if (activity != null) {
            activity.setSupportActionBar(binding.toolbar);
            androidx.appcompat.app.ActionBar supportActionBar = activity.getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment's onCreateOptionsMenu is never invoked and the save item
        // never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_settings_save, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings,
                container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        ((BasePresenter) eventHolder).detachView();
        ((ErrorPresenter) eventHolder).viewDestroyedDisposables.dispose();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Save is consumed here as one UI event on the presenter's relay; every other item falls
        // through to the base class.
        if (item.getItemId() == R.id.action_save) {
            ((SettingsPresenter) presenter.presenter).eventRelay.accept(UiEvent.INSTANCE);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
