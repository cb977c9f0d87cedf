/*
 * Each get() call returns a new OrderComponentImpl created as an inner object of the
 * TariffSubcomponent held in owner.
 */
package app.di.component2;

public class Provider02 implements w1.a.a {

    public final AppComponent.TariffComponent.TariffSubcomponent owner;

    public Provider02(AppComponent.TariffComponent.TariffSubcomponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new OrderComponentImpl(null);
    }
}
