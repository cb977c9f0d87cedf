/*
 * Each get() call returns a new Provider25Impl created as an inner object of the
 * DependencyRegistry held in owner.
 */
package app.di.component2;

public class Provider25 implements w1.a.a {

    public final AppComponent.DependencyRegistry owner;

    public Provider25(AppComponent.DependencyRegistry owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new Provider25Impl(null);
    }
}
