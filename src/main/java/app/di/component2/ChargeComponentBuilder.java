/*
 * Each get() call returns a new ChargeComponentBuilderImpl created as an inner object of owner.
 */
package app.di.component2;

public class ChargeComponentBuilder implements w1.a.a {

    public final AppComponent owner;

    public ChargeComponentBuilder(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new ChargeComponentBuilderImpl(null);
    }
}
