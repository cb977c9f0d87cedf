package app.charging.items;

import androidx.lifecycle.LiveData;

/**
 * Holds charging, name and enabled as mutable values and exposes each as read-only LiveData.
 */
public final class ChargeSessionLogger
{
    public final q1.q.q<Boolean> mutableCharging;
    public final q1.q.q<String> mutableName;
    public final LiveData<Boolean> charging;
    public final LiveData<String> name;
    public final q1.q.q<Boolean> mutableEnabled;
    public final LiveData<Boolean> enabled;
    
    public final void stop() {
        // stop and start only flip the charging value. Name and enabled are untouched.
        this.mutableCharging.i(Boolean.FALSE);
    }
    
    public final void start() {
        this.mutableCharging.i(Boolean.TRUE);
    }
    
    public final void setEnabled(final boolean enabled) {
        this.mutableEnabled.i(enabled);
    }
    
    /**
     * Charging starts at the given flag and enabled always starts false. setEnabled must be called
     * to turn it on.
     */
    public ChargeSessionLogger(String name, final boolean charging) {
        x1.m.b.i.d(name, "name");
        final q1.q.q<String> mutableName = new q1.q.q<String>();
        mutableName.i(name);
        this.mutableName = mutableName;
        this.name = (LiveData<String>)this.mutableName;
        final q1.q.q<Boolean> mutableEnabled = new q1.q.q<Boolean>();
        mutableEnabled.i(charging);
        this.mutableCharging = mutableEnabled;
        this.charging = (LiveData<Boolean>)this.mutableCharging;
        final q1.q.q<Boolean> mutableEnabled2 = new q1.q.q<Boolean>();
        mutableEnabled2.i(Boolean.FALSE);
        this.mutableEnabled = mutableEnabled2;
        this.enabled = (LiveData<Boolean>)this.mutableEnabled;
    }
}
