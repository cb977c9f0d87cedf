/*
 * Hosts the vehicle model list with a search action. onCreateView builds a VehicleListViewImpl,
 * keeps it in presenter for the search listener, publishes it through presenterSubject and opens
 * the missing-vehicle report screen whenever its refreshRelay emits. Submitting a query drops the
 * view's held disposables, filters its models array by name and hands the result plus the query to
 * a ModelsListener. onDestroyView calls dismissDialog on the relay's newest view before the base
 * teardown.
 */
package app.addbankaccount;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.activity.ReportMissingVehicleActivity;

import app.charging.ui.ModelsListener;
import app.charging.ui.NameFilter;
import app.charging.ui.VehicleListViewImpl;
import app.charging.model.ThemeAttributeResolver;
import app.charging.session.Model;
import app.ext.common.CommonExtensionsKt;
import app.presentation.ConnectorListView;
import app.ui.binding.ListLayoutBinding2;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ModelListFragment extends BaseBindingFragment {

    /**
     * Assigned in onCreateView; the search listener reads it at submit time, so a submit relies on
     * the view having been created.
     */
    public VehicleListViewImpl presenter;

    public final com.jakewharton.rxrelay2.BehaviorRelay<ConnectorListView> presenterSubject = com.jakewharton.rxrelay2.BehaviorRelay.create();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onCreateOptionsMenu runs and the search item appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_search, menu);

        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        // Theme attributes are resolved from the search view's own context, which follows the
        // toolbar's theme.
        CommonExtensionsKt.applyTheme(searchView, new ThemeAttributeResolver(searchView.getContext()));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                VehicleListViewImpl view = ModelListFragment.this.presenter;
                // Dropping what the view's disposables currently hold comes before the new filter,
                // so work from an earlier submit is not left running beside it.
                view.getDisposables().clear();
                // Filters the loaded models by the submitted keyword
                Model[] models = view.models;
                // Example: with models {A, B, C} and a NameFilter that accepts only B, the Single
                // emits the list [B]; an empty models array yields an empty list.
                Single<List<Model>> filtered = Observable.fromArray(models).filter(new NameFilter<>(query)).toList();
                v1.c.n0.a.f(filtered, new ModelsListener(view, query), null, 2);
                // Returning false leaves SearchView to run its default submit action as well.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone never filters; only a submit does.
                return false;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListLayoutBinding2 binding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.fragment_model_list, container, false);
        VehicleListViewImpl view = presenter = new VehicleListViewImpl(binding, savedInstanceState);

        // Each emission opens ReportMissingVehicleActivity with no extras, unlike the detail
        // screen, which passes a make/model.
        disposables.add(v1.c.n0.a.b(view.refreshRelay, new Function1<Unit, Unit>() {
            @Override
            public Unit invoke(Unit unit) {
                Intent intent = new Intent(getActivity(), ReportMissingVehicleActivity.class);
                startActivity(intent);
                return Unit.INSTANCE;
            }
        }));

        presenterSubject.accept(presenter);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // getValue() is dereferenced directly, so this relies on onCreateView having published a
        // view.
        presenterSubject.getValue().dismissDialog();
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

}
