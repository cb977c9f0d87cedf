/*
 * Wires ResetPasswordActivity through a component that plays two roles. Builder needs a
 * ChargeHistoryModule, and build() returns the component as a ChargeHistoryComponent.
 * getSubcomponent() returns an InjectorBuilder, whose inflate() returns this same component as the
 * ResetPasswordInjector. inject() then sets the view model factory and screen analytics from the
 * application component.
 */
package app.di.component2;

import com.brinobex.presentation.mobile.activity.ResetPasswordActivity;

import app.di.activity.ResetPasswordInjector;
import app.di.component.ModuleBuilder;
import app.di.modules.flow.ChargeHistoryModule;
import app.di.subcomponents.ChargeHistoryComponent;
import app.viewmodel.factory.MapViewModelFactory;

import dagger.internal.Preconditions;

/**
 * ResetPasswordActivity's subcomponent: the Application's builder provider hands out a
 * {@link Builder}, which takes the screen's {@link ChargeHistoryModule}. The component is the
 * {@link ChargeHistoryComponent} the activity builds and, as the activity reads it, also its
 * {@link ResetPasswordInjector}.
 */
public final class ResetPasswordActivityComponent implements ChargeHistoryComponent, ResetPasswordInjector {

    public final AppComponent app;
    public final ChargeHistoryModule module;

    public ResetPasswordActivityComponent(AppComponent app, ChargeHistoryModule module) {
        this.app = app;
        this.module = module;
    }

    @Override
    public ResetPasswordInjector.Builder getSubcomponent() {
        // Each call returns a new InjectorBuilder, but every one inflates to the same outer
        // component, so all injectors of one component are a single object.
        return new InjectorBuilder();
    }

    @Override
    public void inject(ResetPasswordActivity activity) {
        // A new MapViewModelFactory is made on each inject(), over the app-wide view model
        // providers.
        activity.setViewModelFactory(new MapViewModelFactory(app.viewModelProviders));
        activity.setScreenAnalytics(app.screenTrackerProvider.get());
    }

    /** Hands out this component as the activity's injector. */
    public final class InjectorBuilder implements ResetPasswordInjector.Builder {
        @Override
        public ResetPasswordInjector inflate() {
            // No new object is made: the injector is the enclosing component, so inject() above
            // runs on the instance that Builder built.
            return ResetPasswordActivityComponent.this;
        }
    }

    /** Registered for ResetPasswordActivity in the Application's activity builder map. */
    public static final class Builder implements ChargeHistoryComponent.Builder {
        public final AppComponent app;
        public ChargeHistoryModule module;

        public Builder(AppComponent app) {
            this.app = app;
        }

        @Override
        public ModuleBuilder<ChargeHistoryComponent, ChargeHistoryModule> withModule(ChargeHistoryModule module) {
            // A null module fails here with NullPointerException.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public ChargeHistoryComponent build() {
            // build() throws IllegalStateException if withModule() was never called.
            Preconditions.checkBuilderRequirement(module, ChargeHistoryModule.class);
            return new ResetPasswordActivityComponent(app, module);
        }
    }
}
