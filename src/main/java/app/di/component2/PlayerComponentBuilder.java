/*
 * Each get() call returns a new PlayerComponentBuilderImpl created as an inner object of owner.
 */
package app.di.component2;

public class PlayerComponentBuilder implements w1.a.a {

    public final AppComponent owner;

    public PlayerComponentBuilder(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new PlayerComponentBuilderImpl(null);
    }
}
