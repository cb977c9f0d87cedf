/*
 * Each get() call returns a new Provider39Impl created as an inner object of the
 * SessionActivityComponent held in owner.
 */
package app.di.component2;

public class Provider39 implements w1.a.a {

    public final AppComponent.SessionComponent.SessionActivityComponent owner;

    public Provider39(AppComponent.SessionComponent.SessionActivityComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new Provider39Impl(null);
    }
}
