/*
 * Each get() call returns a new Provider17Impl created as an inner object of owner.
 */
package app.di.component2;

public class Provider17 implements w1.a.a<Object> {

    public final AppComponent owner;

    public Provider17(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new Provider17Impl(null);
    }
}
