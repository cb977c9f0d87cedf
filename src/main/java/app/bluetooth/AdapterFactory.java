package app.bluetooth;

/**
 * Each get() returns a new Adapter; the factory itself holds no state.
 */
public final class AdapterFactory implements w1.a.a {
    public static final AdapterFactory instance = new AdapterFactory();

    @Override
    public Object get() {
        return new Adapter();
    }
}
