/*
 * Each get() call returns a new Provider36Impl created as an inner object of owner.
 */
package app.di.component2;

public class Provider36 implements w1.a.a {

    public final AppComponent owner;

    public Provider36(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new Provider36Impl(null);
    }
}
