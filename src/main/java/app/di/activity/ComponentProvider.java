/*
 * Component contract with a single accessor. Its builder takes an activity-scope module of type
 * FinalScopeBase4.
 */
package app.di.activity;

import app.di.activity2.FinalScopeBase4;
import app.di.component.ModuleBuilder;
import app.user.state.UserStateStore;

/**
 * The component every themed activity builds before its views: it hands out the user state store
 * whose state picks the activity's theme.
 */
public interface ComponentProvider {

    /**
     * This returns the UserStateStore, not a component.
     */
    UserStateStore provideComponent();

    /**
     * Registered for BaseThemedActivity; takes the activity scope's module and builds the component.
     */
    interface Builder extends ModuleBuilder<ComponentProvider, FinalScopeBase4> {
    }
}
