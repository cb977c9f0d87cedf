/*
 * Each get() call returns a new Provider31Impl created as an inner object of the
 * HistoryActivityComponent held in owner.
 */
package app.di.component2;

public class Provider31 implements w1.a.a {

    public final AppComponent.HistoryComponentImpl.HistoryActivityComponent owner;

    public Provider31(AppComponent.HistoryComponentImpl.HistoryActivityComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new Provider31Impl(null);
    }
}
