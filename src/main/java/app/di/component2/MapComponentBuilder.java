/*
 * Each get() call returns a new MapComponentBuilderImpl created as an inner object of owner.
 */
package app.di.component2;

public class MapComponentBuilder implements w1.a.a {

    public final AppComponent owner;

    public MapComponentBuilder(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new MapComponentBuilderImpl(null);
    }
}
