/*
 * Each get() call returns a new Provider05Impl created as an inner object of owner.
 */
package app.di.component2;

public class Provider05 implements w1.a.a {

    public final AppComponent owner;

    public Provider05(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new Provider05Impl(null);
    }
}
