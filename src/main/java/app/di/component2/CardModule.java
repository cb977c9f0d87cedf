/*
 * Each get() call returns a new CardModuleImpl created as an inner object of owner.
 */
package app.di.component2;

public class CardModule implements w1.a.a {

    public final AppComponent owner;

    public CardModule(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new CardModuleImpl(null);
    }
}
