/*
 * Each get() call returns a new Provider48Impl created as an inner object of owner.
 */
package app.di.component2;

public class Provider48 implements w1.a.a {

    public final AppComponent owner;

    public Provider48(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new Provider48Impl(null);
    }
}
