/*
 * Provides LoginActivity's bindings without a separate injector object. getSubcomponent returns a
 * builder whose build() hands back this same component, so injectLoginActivity runs on the
 * component the activity already built. The login screen reads the app-wide view model provider
 * map, not a screen-local one.
 */
package app.di.component2;

import com.brinobex.presentation.mobile.activity.LoginActivity;

import app.di.activity.LoginInjector;
import app.di.component.ModuleBuilder;
import app.di.modules.flow.SecurityModule;
import app.di.subcomponents.SecurityComponent;
import app.viewmodel.factory.MapViewModelFactory;

import dagger.internal.Preconditions;

/**
 * LoginActivity's subcomponent: the Application's builder provider hands out a {@link Builder},
 * which takes the screen's {@link SecurityModule}. The component is the {@link SecurityComponent}
 * the activity builds and, as the activity reads it, also its {@link LoginInjector}.
 */
public final class LoginActivityComponent implements SecurityComponent, LoginInjector {

    public final AppComponent app;
    public final SecurityModule module;

    public LoginActivityComponent(AppComponent app, SecurityModule module) {
        this.app = app;
        this.module = module;
    }

    @Override
    public LoginInjector.Builder getSubcomponent() {
        // Each call makes a new builder, yet every builder returns this same component, so
        // repeated builds never create a second injector.
        return new InjectorBuilder();
    }

    @Override
    public void injectLoginActivity(LoginActivity activity) {
        // The factory wraps the app component's shared provider map. The screen tracker is
        // resolved once, at injection, and kept by the activity.
        activity.setViewModelFactory(new MapViewModelFactory(app.viewModelProviders));
        activity.setScreenAnalytics(app.screenTrackerProvider.get());
    }

    /** Hands out this component as the activity's injector. */
    public final class InjectorBuilder implements LoginInjector.Builder {
        @Override
        public LoginInjector build() {
            // The qualified this refers to the enclosing component, not the builder.
            return LoginActivityComponent.this;
        }
    }

    /** Registered for LoginActivity in the Application's activity builder map. */
    public static final class Builder implements SecurityComponent.Builder {
        public final AppComponent app;
        public SecurityModule module;

        public Builder(AppComponent app) {
            this.app = app;
        }

        @Override
        public ModuleBuilder<SecurityComponent, SecurityModule> withModule(SecurityModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public SecurityComponent build() {
            // Throws if withModule was never called; otherwise the module is stored on the new
            // component.
            Preconditions.checkBuilderRequirement(module, SecurityModule.class);
            return new LoginActivityComponent(app, module);
        }
    }
}
