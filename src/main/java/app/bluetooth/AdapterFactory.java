package app.bluetooth;

/**
 * Each get() returns a new adapter state receiver (the one class of this package built with no
 * arguments); the factory itself holds no state.
 */
public final class AdapterFactory implements w1.a.a {
    public static final AdapterFactory instance = new AdapterFactory();

    @Override
    public Object get() {
        return new BluetoothStateReceiver();
    }
}
