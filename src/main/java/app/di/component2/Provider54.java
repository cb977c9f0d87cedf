/*
 * Each get() call returns a new Provider54Impl created as an inner object of owner.
 */
package app.di.component2;

public class Provider54 implements w1.a.a {

    public final AppComponent owner;

    public Provider54(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new Provider54Impl(null);
    }
}
