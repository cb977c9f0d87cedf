/*
 * Each get() call returns a new CardComponentImpl created as an inner object of owner.
 */
package app.di.component2;

public class CardComponent implements w1.a.a {

    public final AppComponent owner;

    public CardComponent(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new CardComponentImpl(null);
    }
}
