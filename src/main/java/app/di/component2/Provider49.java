/*
 * Each get() call returns a new Provider49Impl created as an inner object of the
 * DependencyRegistry held in owner.
 */
package app.di.component2;

public class Provider49 implements w1.a.a {

    public final AppComponent.DependencyRegistry owner;

    public Provider49(AppComponent.DependencyRegistry owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new Provider49Impl(null);
    }
}
