/*
 * Each get() call returns a new Provider51Impl created as an inner object of owner.
 */
package app.di.component2;

public class Provider51 implements w1.a.a<Object> {

    public final AppComponent owner;

    public Provider51(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new Provider51Impl(null);
    }
}
