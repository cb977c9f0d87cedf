/*
 * Each get() call returns a new Provider26Impl created as an inner object of the
 * SessionHistorySubcomponent held in owner.
 */
package app.di.component2;

public class Provider26 implements w1.a.a {

    public final AppComponent.SessionHistoryComponent.SessionHistorySubcomponent owner;

    public Provider26(AppComponent.SessionHistoryComponent.SessionHistorySubcomponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new Provider26Impl(null);
    }
}
