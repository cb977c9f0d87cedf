/*
 * Each get() call returns a new AuthComponentBuilderImpl created as an inner object of the
 * DetailLocationInjector held in owner.
 */
package app.di.component2;

public class AuthComponentBuilder implements w1.a.a {

    public final AppComponent.FeatureComponent.DetailLocationInjector owner;

    public AuthComponentBuilder(AppComponent.FeatureComponent.DetailLocationInjector owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new AuthComponentBuilderImpl(null);
    }
}
