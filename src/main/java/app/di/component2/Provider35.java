/*
 * Each get() call returns a new Provider35Impl created as an inner object of the
 * SettingsActivityComponent held in owner.
 */
package app.di.component2;

public class Provider35 implements w1.a.a {

    public final AppComponent.ActivityComponent.SettingsActivityComponent owner;

    public Provider35(AppComponent.ActivityComponent.SettingsActivityComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new Provider35Impl(null);
    }
}
