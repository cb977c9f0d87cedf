/*
 * Each get() call returns a new MapComponentImpl created as an inner object of owner.
 */
package app.di.component2;

public class MapComponent implements w1.a.a {

    public final AppComponent owner;

    public MapComponent(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new MapComponentImpl(null);
    }
}
