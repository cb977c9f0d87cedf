/*
 * Each get() call returns a new StationComponentBuilderImpl created as an inner object of the
 * AppComponent held in owner.
 */
package app.di.component2;

public class StationComponentBuilder implements w1.a.a {

    public final AppComponent owner;

    public StationComponentBuilder(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new StationComponentBuilderImpl(null);
    }
}
