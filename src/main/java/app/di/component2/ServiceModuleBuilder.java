/*
 * Each get() call returns a new ServiceModuleBuilderImpl created as an inner object of the
 * ActivityBuilderImpl held in owner.
 */
package app.di.component2;

public class ServiceModuleBuilder implements w1.a.a {

    public final AppComponent.ActivityComponentImpl.ActivityBuilderImpl owner;

    public ServiceModuleBuilder(AppComponent.ActivityComponentImpl.ActivityBuilderImpl owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new ServiceModuleBuilderImpl(null);
    }
}
