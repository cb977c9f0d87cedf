/*
 * Assembles FavouritesFragment's views and collaborators when it is injected. It takes the host
 * activity once and builds a LocationListAdapter that formats addresses with the activity's
 * resources and maps connector states with the activity. It wraps that adapter, together with the
 * holder's empty-text view and list layout, in a ReorderListPresenter. The logo presenter is built
 * over the holder's logo panel, and the activity itself becomes the fragment's router. The Builder
 * records only the holder; the activity provider and the application component come from whoever
 * creates the Builder.
 */
package app.di.component2;

import android.app.Activity;
import android.widget.TextView;

import com.brinobex.presentation.mobile.fragment.FavouritesFragment;
import com.brinobex.presentation.mobile.widget.ListLayout;

import javax.inject.Provider;

import app.booking.support.AddressFormatter;
import app.charging.ChargeSessionView;
import app.charging.tariff.ConnectorStatusMapper;
import app.charging.ui.LogoPresenter;
import app.charging.ui.ReorderListPresenter;
import app.di.fragment.FavouritesHolder;
import app.di.fragment.ListLayoutFactory2;
import app.di.fragment.LogoPanelFactory;
import app.di.fragment.TextViewFactory;
import app.di.module.ModuleTemplate;
import app.presentation.injection.FavouritesFragmentInjector;
import app.support.dialog.LocationListPresenter;
import app.ui.adapter.LocationListAdapter;
import app.ui.binding.FlagsBinding;
import app.viewmodel.factory.MapViewModelFactory;

import dagger.internal.Preconditions;

/**
 * FavouritesFragment's subcomponent: MainActivity's fragment builder map hands out a
 * {@link Builder}, which takes the fragment's {@link FavouritesHolder}. The component gives the
 * fragment the reorderable favourites list with its empty text, the co-branding logo, the host
 * activity as location router and the view-model factory.
 */
public final class FavouritesFragmentComponent implements FavouritesFragmentInjector {

    public final AppComponent app;
    public final FavouritesHolder module;
    /**
     * Read on each injection, so the fragment is wired to whatever activity the provider returns
     * at that moment.
     */
    public final Provider<Activity> activityProvider;

    public FavouritesFragmentComponent(AppComponent app, Provider<Activity> activityProvider, FavouritesHolder module) {
        this.app = app;
        this.activityProvider = activityProvider;
        this.module = module;
    }

    @Override
    public void inject(FavouritesFragment fragment) {
        // Fetched once, so the resources, the status mapper and the router all come from the same
        // activity instance.
        Activity activity = activityProvider.get();
        LocationListAdapter adapter = new LocationListAdapter(new AddressFormatter(activity.getResources()),
                new ConnectorStatusMapper(activity), app.ioSchedulerProvider.get(), app.mainSchedulerProvider.get());
        // The empty-text view and the list layout are both built from the same fragment holder,
        // then handed with the adapter to the reorderable list presenter.
        fragment.favouriteLocationsView = new ReorderListPresenter(
                new LocationListPresenter((TextView) new TextViewFactory(module).get()),
                (ListLayout) new ListLayoutFactory2(module).get(), adapter);
        fragment.currentCobrandLogoView = new LogoPresenter((FlagsBinding) new LogoPanelFactory(module).get());
        // Throws ClassCastException unless the host activity implements ChargeSessionView, which
        // is a precondition for hosting this fragment.
        fragment.router = (ChargeSessionView) activity;
        // The factory is given the application-wide map of view model providers.
        fragment.viewModelFactory = new MapViewModelFactory(app.viewModelProviders);
    }

    /** Registered for FavouritesFragment in MainActivity's fragment builder map. */
    public static final class Builder implements FavouritesFragmentInjector.Builder {
        public final AppComponent app;
        public final Provider<Activity> activityProvider;
        public FavouritesHolder module;

        public Builder(AppComponent app, Provider<Activity> activityProvider) {
            this.app = app;
            this.activityProvider = activityProvider;
        }

        @Override
        public FavouritesFragmentInjector.Builder module(ModuleTemplate module) {
            // Throws NullPointerException on null and ClassCastException if the module is any
            // ModuleTemplate other than FavouritesHolder.
            this.module = (FavouritesHolder) Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public FavouritesFragmentInjector.Builder withModule(ModuleTemplate module) {
            // Both setters store the module the same way, so either one satisfies build.
            return module(module);
        }

        @Override
        public FavouritesFragmentInjector build() {
            // Throws IllegalStateException if neither module nor withModule was called before
            // build.
            Preconditions.checkBuilderRequirement(module, FavouritesHolder.class);
            return new FavouritesFragmentComponent(app, activityProvider, module);
        }
    }
}
