/*
 * Each get() call returns a new Provider33Impl created as an inner object of owner.
 */
package app.di.component2;

public class Provider33 implements w1.a.a {

    public final AppComponent owner;

    public Provider33(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new Provider33Impl(null);
    }
}
