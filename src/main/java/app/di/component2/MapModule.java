/*
 * Each get() call returns a new MapModuleImpl created as an inner object of owner.
 */
package app.di.component2;

public class MapModule implements w1.a.a {

    public final AppComponent owner;

    public MapModule(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new MapModuleImpl(null);
    }
}
