/*
 * Fills NearbyFragment's fields from the application component, the fragment's NearbyBinding and
 * the host activity, which is read once at the start of inject. The binding is reached through
 * small providers for the fab, flags, text view and list layout, each wrapping the same module.
 * The activity is cast to Acknowledgeable and ChargeSessionView, so a host lacking either makes
 * inject throw. The Builder takes a ModuleTemplate, casts it to NearbyBinding and refuses to build
 * without one.
 */
package app.di.component2;

import android.app.Activity;
import android.widget.TextView;

import com.brinobex.presentation.mobile.fragment.NearbyFragment;
import com.brinobex.presentation.mobile.widget.ListLayout;

import javax.inject.Provider;

import app.booking.support.AddressFormatter;
import app.business.details.ChargerFilterMapper;
import app.charging.Acknowledgeable;
import app.charging.ChargeSessionView;
import app.charging.events.EventTracker;
import app.charging.tariff.ConnectorStatusMapper;
import app.charging.ui.FilterButtonPresenter;
import app.charging.ui.ListViewPresenter;
import app.charging.ui.LogoPresenter;
import app.di.component.ComponentBuilder;
import app.di.fragment.FabBaseBindingProvider;
import app.di.fragment.ListLayoutProvider;
import app.di.fragment.NearbyBinding;
import app.di.fragment.NearbyFlagsBindingProvider;
import app.di.fragment.TextViewProvider;
import app.di.module.ModuleTemplate;
import app.presentation.injection.NearbyFragmentInjector;
import app.scheduler.ComputationMainSchedulers;
import app.support.dialog.LocationListPresenter;
import app.ui.adapter.LocationAdapter;
import app.viewmodel.factory.MapViewModelFactory;

import dagger.internal.Preconditions;

/**
 * NearbyFragment's subcomponent: MainActivity's fragment builder map hands out a {@link Builder},
 * which takes the fragment's {@link NearbyBinding}. The component gives the fragment the filter
 * button and its presenter over the current filter stream, the co-branding logo, the nearby list
 * with its empty text, the host activity as filter and location router, the selected place, the
 * schedulers and the view-model factory. The filter stream is the stored filter of the selected
 * vehicle (or of all vehicles) over the app's charging preferences and the user's vehicles.
 */
public final class NearbyFragmentComponent implements NearbyFragmentInjector {

    public final AppComponent app;
    public final NearbyBinding module;
    public final Provider<Activity> activityProvider;

    public NearbyFragmentComponent(AppComponent app, Provider<Activity> activityProvider, NearbyBinding module) {
        this.app = app;
        this.activityProvider = activityProvider;
        this.module = module;
    }

    @Override
    public void inject(NearbyFragment fragment) {
        Activity activity = activityProvider.get();
        fragment.currentFilterPresenter = new ChargerFilterMapper(app.vehicleFilterStream());
        // Each provider wraps the one module given to the builder, so button, logo, empty text and
        // list all come from the same binding.
        fragment.currentFilterView = new FilterButtonPresenter(new FabBaseBindingProvider(module).get(),
                (EventTracker) app.screenTrackerProvider.get());
        fragment.currentFilterRouter = (Acknowledgeable) activity;
        fragment.currentCobrandLogoView = new LogoPresenter(new NearbyFlagsBindingProvider(module).get());
        fragment.viewModelFactory = new MapViewModelFactory(app.viewModelProviders);
        LocationAdapter adapter = new LocationAdapter(new AddressFormatter(activity.getResources()),
                new ConnectorStatusMapper(activity), app.ioSchedulerProvider.get(), app.mainSchedulerProvider.get());
        // The provider results are cast to TextView and ListLayout, so the binding must expose
        // those view types or inject throws ClassCastException.
        fragment.nearbyLocationsView = new ListViewPresenter(
                new LocationListPresenter((TextView) new TextViewProvider(module).get()),
                (ListLayout) new ListLayoutProvider(module).get(), adapter);
        // The activity serves as the location router through the ChargeSessionView cast.
        fragment.router = (ChargeSessionView) activity;
        fragment.placeSource = app.placeSourceProvider.get();
        fragment.schedulers = ComputationMainSchedulers.INSTANCE;
    }

    /** Registered for NearbyFragment in MainActivity's fragment builder map. */
    public static final class Builder implements NearbyFragmentInjector.Builder {
        public final AppComponent app;
        public final Provider<Activity> activityProvider;
        public NearbyBinding module;

        public Builder(AppComponent app, Provider<Activity> activityProvider) {
            this.app = app;
            this.activityProvider = activityProvider;
        }

        @Override
        public ComponentBuilder<NearbyFragmentInjector, ModuleTemplate> withModule(ModuleTemplate module) {
            // A null module throws before the cast; a template that is not a NearbyBinding throws
            // ClassCastException.
            this.module = (NearbyBinding) Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public NearbyFragmentInjector build() {
            // Throws IllegalStateException when withModule was never called.
            Preconditions.checkBuilderRequirement(module, NearbyBinding.class);
            return new NearbyFragmentComponent(app, activityProvider, module);
        }
    }
}
