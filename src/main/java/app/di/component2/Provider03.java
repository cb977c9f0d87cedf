/*
 * Each get() call returns a new Provider03Impl created as an inner object of the
 * OrderChargeSubcomponentBuilder held in owner.
 */
package app.di.component2;

public class Provider03 implements w1.a.a {

    public final AppComponent.OrderChargeSubcomponent.OrderChargeSubcomponentBuilder owner;

    public Provider03(AppComponent.OrderChargeSubcomponent.OrderChargeSubcomponentBuilder owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new Provider03Impl(null);
    }
}
