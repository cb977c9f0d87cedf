/*
 * Each get() call returns a new Provider45Impl created as an inner object of owner.
 */
package app.di.component2;

public class Provider45 implements w1.a.a {

    public final AppComponent owner;

    public Provider45(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new Provider45Impl(null);
    }
}
