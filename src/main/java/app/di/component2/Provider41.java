/*
 * Each get() call returns a new Provider41Impl created as an inner object of owner.
 */
package app.di.component2;

public class Provider41 implements w1.a.a {

    public final AppComponent owner;

    public Provider41(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new Provider41Impl(null);
    }
}
