/*
 * Each get() call returns a new Provider50Impl created as an inner object of owner.
 */
package app.di.component2;

public class Provider50 implements w1.a.a {

    public final AppComponent owner;

    public Provider50(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new Provider50Impl(null);
    }
}
