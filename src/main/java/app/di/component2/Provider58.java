/*
 * Each get() call returns a new Provider58Impl created as an inner object of the
 * DependencyRegistry held in owner.
 */
package app.di.component2;

public class Provider58 implements w1.a.a {

    public final AppComponent.DependencyRegistry owner;

    public Provider58(AppComponent.DependencyRegistry owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new Provider58Impl(null);
    }
}
