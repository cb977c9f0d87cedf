/*
 * Each get() call returns a new ChargeComponentImpl created as an inner object of owner.
 */
package app.di.component2;

public class ChargeComponent implements w1.a.a {

    public final AppComponent owner;

    public ChargeComponent(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new ChargeComponentImpl(null);
    }
}
