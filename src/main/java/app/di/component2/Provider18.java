/*
 * Each get() call returns a new Provider18Impl created as an inner object of the
 * DownloadFirmwareSubcomponent held in owner.
 */
package app.di.component2;

public class Provider18 implements w1.a.a {

    public final AppComponent.DownloadFirmwareFlow.DownloadFirmwareSubcomponent owner;

    public Provider18(AppComponent.DownloadFirmwareFlow.DownloadFirmwareSubcomponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new Provider18Impl(null);
    }
}
