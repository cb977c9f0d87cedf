/*
 * Each get() call returns a new Provider21Impl created as an inner object of owner.
 */
package app.di.component2;

public class Provider21 implements w1.a.a<Object> {

    public final AppComponent owner;

    public Provider21(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new Provider21Impl(null);
    }
}
