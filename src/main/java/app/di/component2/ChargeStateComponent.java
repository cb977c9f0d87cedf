/*
 * Each get() call returns a new ChargeStateComponentImpl created as an inner object of owner.
 */
package app.di.component2;

public class ChargeStateComponent implements w1.a.a {

    public final AppComponent owner;

    public ChargeStateComponent(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new ChargeStateComponentImpl(null);
    }
}
