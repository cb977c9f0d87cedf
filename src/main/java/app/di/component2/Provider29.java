/*
 * Each get() call returns a new Provider29Impl created as an inner object of owner.
 */
package app.di.component2;

public class Provider29 implements w1.a.a {

    public final AppComponent owner;

    public Provider29(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new Provider29Impl(null);
    }
}
