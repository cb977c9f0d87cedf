/*
 * The only builder here takes no module, and every build() returns Dagger's no-op members
 * injector, so injecting the receiver leaves its fields as they are.
 */
package app.di.component2;

import app.bluetooth.BluetoothStateReceiver;
import app.di.component.SimpleBuilder;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

/**
 * BluetoothStateReceiver's entry in the receiver builder map. The receiver has no injected
 * members (it only relays the adapter state), so its component's injector is Dagger's no-op
 * members injector.
 */
public final class BluetoothStateReceiverComponent {

    /**
     * The private constructor keeps this class from being created; only its Builder is used.
     */
    private BluetoothStateReceiverComponent() {
    }

    /** Registered for BluetoothStateReceiver in the Application's receiver builder map. */
    public static final class Builder implements SimpleBuilder<MembersInjector<BluetoothStateReceiver>> {
        public final AppComponent app;

        public Builder(AppComponent app) {
            this.app = app;
        }

        @Override
        public MembersInjector<BluetoothStateReceiver> build() {
            // Skips the module check that the other builders in this package make, because there
            // is no module to check.
            return MembersInjectors.noOp();
        }
    }
}
