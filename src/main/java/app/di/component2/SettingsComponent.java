/*
 * Each get() call returns a new SettingsComponentImpl created as an inner object of owner.
 */
package app.di.component2;

public class SettingsComponent implements w1.a.a {

    public final AppComponent owner;

    public SettingsComponent(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new SettingsComponentImpl(null);
    }
}
