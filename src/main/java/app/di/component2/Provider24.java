/*
 * Each get() call returns a new Provider24Impl created as an inner object of owner.
 */
package app.di.component2;

public class Provider24 implements w1.a.a {

    public final AppComponent owner;

    public Provider24(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new Provider24Impl(null);
    }
}
