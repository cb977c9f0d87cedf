/*
 * Each get() call returns a new Provider16Impl created as an inner object of owner.
 */
package app.di.component2;

public class Provider16 implements w1.a.a {

    public final AppComponent owner;

    public Provider16(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new Provider16Impl(null);
    }
}
