/*
 * Each get() call returns a new ActivityModuleBuilderImpl created as an inner object of owner.
 */
package app.di.component2;

public class ActivityModuleBuilder implements w1.a.a {

    public final AppComponent owner;

    public ActivityModuleBuilder(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new ActivityModuleBuilderImpl(null);
    }
}
