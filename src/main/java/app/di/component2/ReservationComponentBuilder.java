/*
 * Each get() call returns a new ReservationComponentBuilderImpl created as an inner object of the
 * ScanCardSubcomponent held in owner.
 */
package app.di.component2;

public class ReservationComponentBuilder implements w1.a.a {

    public final AppComponent.ScanCardSubcomponent owner;

    public ReservationComponentBuilder(AppComponent.ScanCardSubcomponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new ReservationComponentBuilderImpl(null);
    }
}
