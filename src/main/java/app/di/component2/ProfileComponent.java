/*
 * Each get() call returns a new AddAccountActivityComponent.Builder constructed with the
 * AppComponent held in owner.
 */
package app.di.component2;

public class ProfileComponent implements w1.a.a {

    public final AppComponent owner;

    public ProfileComponent(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return new AddAccountActivityComponent.Builder(owner);
    }
}
