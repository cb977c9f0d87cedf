/*
 * Each get() call returns a new Provider19Impl created as an inner object of the
 * ReportMissingVehicleSubcomponent held in owner.
 */
package app.di.component2;

public class Provider19 implements w1.a.a {

    public final AppComponent.ReportMissingVehicleComponent.ReportMissingVehicleSubcomponent owner;

    public Provider19(AppComponent.ReportMissingVehicleComponent.ReportMissingVehicleSubcomponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new Provider19Impl(null);
    }
}
