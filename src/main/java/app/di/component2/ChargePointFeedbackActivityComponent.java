/*
 * Wires ChargePointFeedbackActivity in two stages. Builder takes the screen module and builds this
 * component; getChargePoint then hands out an InjectorBuilder that needs the activity's holder
 * before build. The resulting Injector gives the activity a view model factory over the app's view
 * model providers and a FragmentBuilderProvider over a two-entry map, for the report and
 * sub-report fragments. Those fragment builders are inner classes of the Injector, so the
 * injectors they build reach the activity through that Injector's holder-backed provider.
 */
package app.di.component2;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.brinobex.di.component.screen.ChargePointFeedbackComponent;
import com.brinobex.di.module.ui.screen.ChargePointFeedbackModule;
import com.brinobex.presentation.mobile.activity.ChargePointFeedbackActivity;
import com.brinobex.presentation.mobile.fragment.ChargePointFeedbackReportFragment;
import com.brinobex.presentation.mobile.fragment.ChargePointFeedbackSubReportFragment;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.inject.Provider;

import app.di.FragmentBuilderProvider;
import app.di.activity2.ChargePointFeedbackHolder;
import app.di.activity2.ChargePointFeedbackProvider;
import app.di.component.ComponentBuilder;
import app.di.component.ModuleBuilder;
import app.di.fragment.ActiveSessionBinding;
import app.di.fragment.ActiveSessionViewProvider;
import app.di.module.ModuleTemplate;
import app.presentation.ReportFlow;
import app.presentation.ReportFlowPresenter;
import app.presentation.injection.ChargePointFeedbackSubReportFragmentInjector;
import app.ui.binding.PrimaryButtonListBinding;
import app.di.fragment.BindingProvider;
import app.viewmodel.factory.MapViewModelFactory;

import dagger.internal.Preconditions;

/**
 * ChargePointFeedbackActivity's subcomponent: the Application's builder provider hands out a
 * {@link Builder}, which takes the screen's {@link ChargePointFeedbackModule}; the component hands
 * out the builder of the injector that takes the activity's {@link ChargePointFeedbackHolder} and
 * fills the activity's fields, its fragments' builders included.
 */
public final class ChargePointFeedbackActivityComponent implements ChargePointFeedbackComponent {

    public final AppComponent app;
    public final ChargePointFeedbackModule module;

    public ChargePointFeedbackActivityComponent(AppComponent app, ChargePointFeedbackModule module) {
        this.app = app;
        this.module = module;
    }

    @Override
    public ChargePointFeedbackComponent.Injector.Builder getChargePoint() {
        // A new InjectorBuilder is made on each call. Because it is an inner class, the Injector
        // it builds reaches this component's app.
        return new InjectorBuilder();
    }

    /** Takes the activity's holder and builds its injector. */
    public final class InjectorBuilder implements ChargePointFeedbackComponent.Injector.Builder {
        /**
         * Stays null until plus is called, and build rejects that.
         */
        public ChargePointFeedbackHolder holder;

        @Override
        public ChargePointFeedbackComponent.Injector.Builder plus(ChargePointFeedbackHolder holder) {
            // A null holder fails here with NullPointerException; a second call replaces the
            // holder.
            this.holder = Preconditions.checkNotNull(holder);
            return this;
        }

        @Override
        public ChargePointFeedbackComponent.Injector build() {
            // Throws IllegalStateException if plus was never called.
            Preconditions.checkBuilderRequirement(holder, ChargePointFeedbackHolder.class);
            return new Injector(holder);
        }
    }

    /** Fills ChargePointFeedbackActivity's fields. */
    public final class Injector implements ChargePointFeedbackComponent.Injector {
        public final ChargePointFeedbackHolder holder;
        public final Provider<Activity> activityProvider;

        @SuppressWarnings("unchecked")
        public Injector(ChargePointFeedbackHolder holder) {
            this.holder = holder;
            // The cast through a wildcard is unchecked. It compiles whatever the provider yields,
            // and a value that isn't an Activity fails only where a caller uses it as one.
            this.activityProvider = (Provider<Activity>) (Provider<?>) new ChargePointFeedbackProvider(holder);
        }

        /** The builders of the fragments the activity hosts, one new builder per get(). */
        public Map<Class<? extends Fragment>, w1.a.a<ComponentBuilder>> fragmentBuilders() {
            ImmutableMap.Builder<Class<? extends Fragment>, w1.a.a<ComponentBuilder>> builders = ImmutableMap.builder();
            // The constructor references create inner builders bound to this Injector, so every
            // fragment injector they build shares its activityProvider.
            builders.put(ChargePointFeedbackReportFragment.class, ReportInjectorBuilder::new);
            builders.put(ChargePointFeedbackSubReportFragment.class, SubReportInjectorBuilder::new);
            return builders.build();
        }

        @Override
        public void inject(ChargePointFeedbackActivity activity) {
            // Both setters run on every inject, and fragmentBuilders() makes a new map each time.
            activity.setViewModelFactory(new MapViewModelFactory(app.viewModelProviders));
            activity.setFragmentComponentBuilders(new FragmentBuilderProvider(fragmentBuilders()));
        }

        /** Takes the report fragment's list binding and builds its injector. */
        public final class ReportInjectorBuilder implements app.presentation.injection.ChargePointFeedbackReportFragmentInjector.Builder {
            public app.di.fragment.ChargePointReportsModule module;

            @Override
            public ComponentBuilder<app.presentation.injection.ChargePointFeedbackReportFragmentInjector, ModuleTemplate> withModule(ModuleTemplate module) {
                // A null module throws NullPointerException; a ModuleTemplate of another type
                // throws ClassCastException.
                this.module = (app.di.fragment.ChargePointReportsModule) Preconditions.checkNotNull(module);
                return this;
            }

            @Override
            public app.presentation.injection.ChargePointFeedbackReportFragmentInjector build() {
                Preconditions.checkBuilderRequirement(module, app.di.fragment.ChargePointReportsModule.class);
                app.di.fragment.ChargePointReportsModule reports = module;
                // The reports view over the fragment's list binding, as the module binds it.
                Provider<app.presentation.ChargePointReportsView> viewProvider = new app.di.fragment.ChargePointReportsViewFactory(reports,
                        (Provider<app.presentation.ChargePointReportsView>) (Provider<?>) new app.presentation.ActivityPresenterFactory(
                                activityProvider::get, new app.di.fragment.ChargePointItemBindingProvider(reports)::get));
                // build itself reads neither the activity nor the item binding, since both are
                // passed as method references and read only when called. The returned lambda asks
                // viewProvider for the view at each inject.
                return fragment -> fragment.setReportsView(viewProvider.get());
            }
        }

        /** Takes the sub-report fragment's list binding and builds its injector. */
        public final class SubReportInjectorBuilder implements ChargePointFeedbackSubReportFragmentInjector.Builder {
            public ActiveSessionBinding module;

            @Override
            public ComponentBuilder<ChargePointFeedbackSubReportFragmentInjector, ModuleTemplate> withModule(ModuleTemplate module) {
                // A null module throws NullPointerException; another ModuleTemplate type throws
                // ClassCastException.
                this.module = (ActiveSessionBinding) Preconditions.checkNotNull(module);
                return this;
            }

            @Override
            public ChargePointFeedbackSubReportFragmentInjector build() {
                // Throws IllegalStateException if withModule was never called.
                Preconditions.checkBuilderRequirement(module, ActiveSessionBinding.class);
                return new SubReportInjector(module);
            }
        }

        /** Fills the sub-report fragment's fields: its report list and the UI scheduler. */
        public final class SubReportInjector implements ChargePointFeedbackSubReportFragmentInjector {
            /**
             * Built once per SubReportInjector, in the constructor; each inject asks it for a
             * ReportFlow.
             */
            public final Provider<ReportFlow> reportFlowProvider;

            @SuppressWarnings("unchecked")
            public SubReportInjector(ActiveSessionBinding module) {
                Provider<PrimaryButtonListBinding> bindingProvider =
                        (Provider<PrimaryButtonListBinding>) (Provider<?>) new BindingProvider(module);
                Provider<ReportFlowPresenter> presenterProvider =
                        () -> new ReportFlowPresenter(activityProvider.get(), bindingProvider.get());
                this.reportFlowProvider = (Provider<ReportFlow>) (Provider<?>) new ActiveSessionViewProvider(module, presenterProvider);
            }

            @Override
            public void inject(ChargePointFeedbackSubReportFragment fragment) {
                // Both setters run on each inject, and the scheduler is the app component's main
                // scheduler.
                fragment.setChargePointSubReportView(reportFlowProvider.get());
                fragment.setUi(app.mainSchedulerProvider.get());
            }
        }
    }

    /** Registered for ChargePointFeedbackActivity in the Application's activity builder map. */
    public static final class Builder implements ChargePointFeedbackComponent.Builder {
        public final AppComponent app;
        public ChargePointFeedbackModule module;

        public Builder(AppComponent app) {
            this.app = app;
        }

        @Override
        public ModuleBuilder<ChargePointFeedbackComponent, ChargePointFeedbackModule> withModule(ChargePointFeedbackModule module) {
            // A null module fails with NullPointerException; a later call replaces the module.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public ChargePointFeedbackComponent build() {
            // Throws IllegalStateException when no module was given.
            Preconditions.checkBuilderRequirement(module, ChargePointFeedbackModule.class);
            return new ChargePointFeedbackActivityComponent(app, module);
        }
    }
}
