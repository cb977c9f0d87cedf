/*
 * Each component keeps the app graph and the activity's module, and provideComponent() hands back
 * the app-wide user state store, fetched again from the graph on every call.
 */
package app.di.component2;

import app.di.activity.ComponentProvider;
import app.di.activity2.FinalScopeBase4;
import app.di.component.ModuleBuilder;
import app.user.state.UserStateStore;

import dagger.internal.Preconditions;

/**
 * The subcomponent that every themed activity builds before its views (registered for
 * BaseThemedActivity): it hands out the app-wide user state store whose state picks the theme.
 */
public final class BaseThemedActivityComponent implements ComponentProvider {

    public final AppComponent app;
    public final FinalScopeBase4 module;

    public BaseThemedActivityComponent(AppComponent app, FinalScopeBase4 module) {
        this.app = app;
        this.module = module;
    }

    @Override
    public UserStateStore provideComponent() {
        return app.userStateStoreProvider.get();
    }

    /** A new builder per get() of the Application's builder provider; the activity hands in its module. */
    public static final class Builder implements ComponentProvider.Builder {
        public final AppComponent app;
        public FinalScopeBase4 module;

        public Builder(AppComponent app) {
            this.app = app;
        }

        @Override
        public ModuleBuilder<ComponentProvider, FinalScopeBase4> withModule(FinalScopeBase4 module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public ComponentProvider build() {
            // Throws if the activity did not hand in its module first.
            Preconditions.checkBuilderRequirement(module, FinalScopeBase4.class);
            return new BaseThemedActivityComponent(app, module);
        }
    }
}
