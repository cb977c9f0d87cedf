/*
 * Builds the presenter binding of the report form for ReportMissingVehiclesFragment. The builder
 * gets the application component and an activity provider from the activity's fragment map, then
 * needs a ListViewHolder through withModule() before build(). inject() resolves the activity once,
 * builds the list-and-button view from the holder, and hands the binding a loader factory. The
 * make-and-model lambda reads the activity's intent only when it is invoked, not during inject().
 */
package app.di.component2;

import android.widget.Button;

import com.brinobex.presentation.mobile.activity.ReportMissingVehicleActivity;
import com.brinobex.presentation.mobile.fragment.ReportMissingVehiclesFragment;
import com.brinobex.presentation.mobile.widget.v2.ListView;

import javax.inject.Provider;

import app.charging.ScopeHandle;
import app.charging.ui.ListPresenter;
import app.charging2.ReportVehiclePresenter;
import app.charging2.ReportVehiclePresenterFactory;
import app.di.component.ComponentBuilder;
import app.di.fragment.ListViewHolder;
import app.di.fragment.ListViewProvider;
import app.di.fragment.ReportVehicleButtonFactory;
import app.loader.ResourceLoader;
import app.mvp.presenter.binding.ViewPresenterBinding;
import app.presentation.SearchContract;
import app.presentation.injection.ReportMissingVehiclesFragmentInjector;

import dagger.internal.Preconditions;

/**
 * ReportMissingVehiclesFragment's subcomponent: ReportMissingVehicleActivity's fragment builder map
 * hands out a {@link Builder}, which takes the fragment's {@link ListViewHolder} (its root view).
 * The fragment gets its presenter binding: the report form over the root's list and send button,
 * the activity as the scope that a sent report closes, and a loader of the presenter, which starts
 * the form with the activity's make and model and sends the report through the vehicle API.
 */
public final class ReportMissingVehiclesFragmentComponent implements ReportMissingVehiclesFragmentInjector {

    public final AppComponent app;
    /**
     * Supplied by the activity's fragment map; inject() calls it once per injection.
     */
    public final Provider<ReportMissingVehicleActivity> activityProvider;
    public final ListViewHolder module;

    public ReportMissingVehiclesFragmentComponent(AppComponent app, Provider<ReportMissingVehicleActivity> activityProvider,
            ListViewHolder module) {
        this.app = app;
        this.activityProvider = activityProvider;
        this.module = module;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void inject(ReportMissingVehiclesFragment fragment) {
        // Resolved once here and captured by the lambdas below, so the view binding, the intent
        // lookup and the loader all use the same activity instance.
        ReportMissingVehicleActivity activity = activityProvider.get();
        // The list and the button both come from the same holder, so they belong to the same root
        // view the builder was given.
        SearchContract view = new ListPresenter((ListView) new ListViewProvider(module).get(),
                (Button) new ReportVehicleButtonFactory(module).get());
        // This unchecked cast is why the method carries the annotation. The factory receives the
        // API and main scheduler providers themselves, not resolved instances.
        Provider<ReportVehiclePresenter> presenterProvider = (Provider<ReportVehiclePresenter>) new ReportVehiclePresenterFactory(
                () -> activity.getIntent().getStringExtra(ReportMissingVehicleActivity.EXTRA_MAKE_MODEL),
                app.vehicleApiProvider, app.mainSchedulerProvider);
        // The activity is both the binding's ScopeHandle and the loader's first argument.
        // presenterProvider::get leaves creating the presenter to the loader.
        fragment.presenter = new ViewPresenterBinding<SearchContract, ScopeHandle, ReportVehiclePresenter>(view, activity,
                () -> new ResourceLoader<ReportVehiclePresenter>(activity, presenterProvider::get));
    }

    /** Registered for ReportMissingVehiclesFragment in ReportMissingVehicleActivity's fragment builder map. */
    public static final class Builder implements ReportMissingVehiclesFragmentInjector.Builder {
        public final AppComponent app;
        public final Provider<ReportMissingVehicleActivity> activityProvider;
        public ListViewHolder module;

        public Builder(AppComponent app, Provider<ReportMissingVehicleActivity> activityProvider) {
            this.app = app;
            this.activityProvider = activityProvider;
        }

        @Override
        public ComponentBuilder<ReportMissingVehiclesFragmentInjector, ListViewHolder> withModule(ListViewHolder module) {
            // A null holder fails here with NullPointerException.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public ReportMissingVehiclesFragmentInjector build() {
            // Without withModule(), build() throws IllegalStateException; inject() needs the
            // holder for both the list and the button.
            Preconditions.checkBuilderRequirement(module, ListViewHolder.class);
            return new ReportMissingVehiclesFragmentComponent(app, activityProvider, module);
        }
    }
}
