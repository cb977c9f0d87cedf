/*
 * Each get() call returns a new Provider10Impl created as an inner object of the
 * ChargePointSubcomponent held in owner.
 */
package app.di.component2;

public class Provider10 implements w1.a.a {

    public final AppComponent.ChargePointComponent.ChargePointSubcomponent owner;

    public Provider10(AppComponent.ChargePointComponent.ChargePointSubcomponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new Provider10Impl(null);
    }
}
