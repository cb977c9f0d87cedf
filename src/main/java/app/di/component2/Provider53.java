/*
 * Each get() call returns a new Provider53Impl created as an inner object of owner.
 */
package app.di.component2;

public class Provider53 implements w1.a.a {

    public final AppComponent owner;

    public Provider53(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new Provider53Impl(null);
    }
}
