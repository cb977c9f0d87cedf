/*
 * Runs a place search screen. After injection it shares an activity-scoped SearchViewModel and
 * watches its selected text. When a LoginView presenter without an error is present, it shows the
 * keyboard and subscribes to back clicks and query text changes. Query text passes through a
 * composer from viewComposers and is mapped by SearchQueryMapper. Both streams are delivered on
 * the UI thread, to AutoCompleteStateAction and SelectPlaceAction. The query hint is read from the
 * query_hint argument when first needed.
 */
package app.addbankaccount;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.brinobex.businessapp.R;

import app.charging.events.EventTracker;
import app.charging.model.PlaceSource;
import app.presentation.LoginView;
import app.business.details.SearchViewModel;
import app.network.result.PlaceAutoCompleteSource;
import app.di.component.ComponentBuilder;
import app.presentation.injection.AccountInjector;
import app.di.fragment.BindingBundleHolder;
import app.viewmodel.factory.MapViewModelFactory;
import app.scheduler.SchedulerPair;
import app.error2.ViewComposers;
import app.ext.common.CommonExtensionsKt;
import app.ui.binding.SearchScreenBaseBinding;
import x1.m.b.i;

import io.reactivex.Observable;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchFragment extends BaseBindingFragment {
    public EventTracker analytics;
    public SearchScreenBaseBinding binding;
    public LoginView presenter;
    public PlaceAutoCompleteSource placeAutoCompleteSource;
    public PlaceSource placeSource;
    /**
     * getValue reads the fragment arguments, so it must only be called once arguments are
     * attached, as in onActivityCreated.
     */
    public final Lazy queryHint$delegate;
    public SchedulerPair schedulers;
    public SearchViewModel viewModel;
    public ViewComposers viewComposers;
    public MapViewModelFactory viewModelFactory;

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ComponentBuilder builder = (AccountInjector.Builder) createSubcomponentBuilder(SearchFragment.class);
        // Set in onCreateView; it has to be present here because the injection module receives it
        // together with the saved state.
        SearchScreenBaseBinding screenBinding = binding;
        i.b(screenBinding);
        ((AccountInjector) builder.withModule(new BindingBundleHolder(screenBinding, savedInstanceState)).build()).inject(this);
        androidx.fragment.app.FragmentActivity activity = getActivity();
        i.b(activity);
        // Uses the injected viewModelFactory at activity scope, so the same SearchViewModel is
        // shared with other fragments of the activity.
        androidx.lifecycle.ViewModel provided = ViewModelProviders.of(activity, viewModelFactory).get(SearchViewModel.class);
        i.c(provided, "ViewModelProviders.of(ac\u2026rchViewModel::class.java)");
        SearchViewModel searchViewModel = (SearchViewModel) provided;
        this.viewModel = searchViewModel;
        // Tied to the view lifecycle, so observation stops when the view is destroyed and is
        // registered again when the view is recreated.
        searchViewModel.selectedText.observe(getViewLifecycleOwner(), new PlaceNameObserver<>(this));
        LoginView loginView = presenter;
        if (loginView != null) {
            loginView.setEmail((String) queryHint$delegate.getValue());
        }
        LoginView loginView2 = presenter;
        // When the presenter reports an error, no keyboard is shown and neither stream below is
        // subscribed.
        if (loginView2 != null && !loginView2.hasError()) {
            LoginView loginView3 = presenter;
            if (loginView3 != null) {
                loginView3.showKeyboard();
            }
            LoginView loginView4 = presenter;
            if (loginView4 != null) {
                Observable<Unit> backClicks = loginView4.backClicks();
                SchedulerPair schedulerPair = schedulers;
                if (schedulerPair != null) {
                    // Back clicks are moved to the UI thread with the scheduler pair before
                    // SelectPlaceAction handles them.
                    v1.c.l0.a.b(v1.c.n0.a.e(CommonExtensionsKt.moveToUiThread(backClicks, schedulerPair), new SelectPlaceAction(this), null, null, 6), disposables);
                    Observable textChanges = loginView4.textChanges();
                    ViewComposers composers = viewComposers;
                    if (composers == null) {
                        i.g("viewComposers");
                        throw null;
                    }
                    // switchMapSingle drops the previous lookup when new text arrives, so only the
                    // latest query's result reaches the UI. For example, typing a then ab quickly
                    // discards the result for a if it is still pending.
                    Observable queryChanges = textChanges.compose(composers.a()).switchMapSingle(new SearchQueryMapper<>(this));
                    i.c(queryChanges, "it.onQueryTextChange()\n \u2026cation)\n                }");
                    SchedulerPair schedulerPair2 = schedulers;
                    if (schedulerPair2 != null) {
                        v1.c.l0.a.b(v1.c.n0.a.e(CommonExtensionsKt.moveToUiThread(queryChanges, schedulerPair2), new AutoCompleteStateAction(this), null, null, 6), disposables);
                    } else {
                        i.g("schedulers");
                        throw null;
                    }
                } else {
                    i.g("schedulers");
                    throw null;
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        i.d(inflater, "inflater");
        SearchScreenBaseBinding searchScreenBaseBinding = (SearchScreenBaseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false);
        this.binding = searchScreenBaseBinding;
        // Returns null only if inflation yields no binding.
        return searchScreenBaseBinding != null ? searchScreenBaseBinding.getRoot() : null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        i.d(outState, "outState");
        LoginView loginView = presenter;
        if (loginView != null) {
            // The presenter receives outState before the superclass saves the fragment's own
            // state.
            loginView.restoreState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCleanup() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public SearchFragment() {
        // reads the query hint from the fragment arguments on first use
        final class QueryHintSupplier extends Lambda<String> implements Function0<String> {

            /**
             * super(0) declares that the function takes no arguments.
             */
            QueryHintSupplier() {
                super(0);
            }

            @Override
            public String invoke() {
                Bundle arguments = SearchFragment.this.getArguments();
                i.b(arguments);
                return arguments.getString("query_hint");
            }
        }

        this.queryHint$delegate = v1.c.l0.a.A(new QueryHintSupplier());
    }
}
