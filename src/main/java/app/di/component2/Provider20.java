/*
 * Each get() call returns a new Provider20Impl created as an inner object of owner.
 */
package app.di.component2;

public class Provider20 implements w1.a.a {

    public final AppComponent owner;

    public Provider20(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new Provider20Impl(null);
    }
}
