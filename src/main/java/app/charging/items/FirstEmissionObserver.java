/*
 * Forwards each observed value into a target MutableLiveData. When a saved-state Bundle was passed
 * in, the first value is dropped; with a null bundle, every value passes through.
 */
package app.charging.items;

import android.os.Bundle;
import androidx.lifecycle.Observer;

public final class FirstEmissionObserver implements Observer {

    public final Bundle bundle;
    public final androidx.lifecycle.MutableLiveData observer;

    public boolean firstEmission;

    public FirstEmissionObserver(final Bundle bundle, final androidx.lifecycle.MutableLiveData observer) {
        this.bundle = bundle;
        this.observer = observer;
        this.firstEmission = true;
    }

    @Override
    public void onChanged(final Object value) {
        // the first value is dropped when restoring from a saved state
        if (!this.firstEmission || this.bundle == null) {
            observer.setValue(value);
        }
        // Cleared after every call, so only the first value can ever be dropped: with a bundle,
        // values A then B forward only B.
        this.firstEmission = false;
    }
}
