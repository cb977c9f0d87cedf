/*
 * Each get() call returns a new Provider11Impl created as an inner object of the
 * AccountsActivityComponent held in owner.
 */
package app.di.component2;

public class Provider11 implements w1.a.a {

    public final AppComponent.AccountsSubcomponent.AccountsActivityComponent owner;

    public Provider11(AppComponent.AccountsSubcomponent.AccountsActivityComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new Provider11Impl(null);
    }
}
