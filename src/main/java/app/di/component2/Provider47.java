/*
 * Each get() call returns a new Provider47Impl created as an inner object of owner.
 */
package app.di.component2;

public class Provider47 implements w1.a.a {

    public final AppComponent owner;

    public Provider47(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new Provider47Impl(null);
    }
}
