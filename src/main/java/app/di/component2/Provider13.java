/*
 * Each get() call returns a new Provider13Impl created as an inner object of owner.
 */
package app.di.component2;

public class Provider13 implements w1.a.a {

    public final AppComponent owner;

    public Provider13(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new Provider13Impl(null);
    }
}
