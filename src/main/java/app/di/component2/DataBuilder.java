/*
 * Each get() call returns a new DataBuilderImpl created as an inner object of owner.
 */
package app.di.component2;

public class DataBuilder implements w1.a.a {

    public final AppComponent owner;

    public DataBuilder(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new DataBuilderImpl(null);
    }
}
