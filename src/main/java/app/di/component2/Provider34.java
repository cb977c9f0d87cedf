/*
 * Each get() call returns a new Provider34Impl created as an inner object of the
 * DependencyRegistry held in owner.
 */
package app.di.component2;

public class Provider34 implements w1.a.a {

    public final AppComponent.DependencyRegistry owner;

    public Provider34(AppComponent.DependencyRegistry owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new Provider34Impl(null);
    }
}
