/*
 * Each get() call returns a new AuthModuleImpl created as an inner object of owner.
 */
package app.di.component2;

public class AuthModule implements w1.a.a {

    public final AppComponent owner;

    public AuthModule(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new AuthModuleImpl(null);
    }
}
