/*
 * Holds a charging flag, a name and an enabled flag as MutableLiveData, and exposes each read-only
 * through a LiveData field that points to the same object as its mutable twin. start, stop and
 * setEnabled only post new values. enabled begins false, and charging begins with the constructor
 * argument.
 */
package app.charging.items;

import androidx.lifecycle.LiveData;

public final class ChargeSessionLogger
{
    public final androidx.lifecycle.MutableLiveData<Boolean> mutableCharging;
    public final androidx.lifecycle.MutableLiveData<String> mutableName;
    public final LiveData<Boolean> charging;
    public final LiveData<String> name;
    public final androidx.lifecycle.MutableLiveData<Boolean> mutableEnabled;
    public final LiveData<Boolean> enabled;
    
    /**
     * postValue hands the value to the main thread, so observers and getValue see it later, not
     * when this returns; if two posts are made before it runs, only the last value is kept.
     */
    public final void stop() {
        this.mutableCharging.postValue(Boolean.FALSE);
    }
    
    public final void start() {
        this.mutableCharging.postValue(Boolean.TRUE);
    }
    
    public final void setEnabled(final boolean enabled) {
        this.mutableEnabled.postValue(enabled);
    }
    
    public ChargeSessionLogger(String name, final boolean charging) {
        x1.m.b.i.d(name, "name");
        final androidx.lifecycle.MutableLiveData<String> mutableName = new androidx.lifecycle.MutableLiveData<String>();
        // The initial values are posted too, so getValue can still return null right after
        // construction.
        mutableName.postValue(name);
        this.mutableName = mutableName;
        this.name = (LiveData<String>)this.mutableName;
        final androidx.lifecycle.MutableLiveData<Boolean> mutableEnabled = new androidx.lifecycle.MutableLiveData<Boolean>();
        mutableEnabled.postValue(charging);
        this.mutableCharging = mutableEnabled;
        this.charging = (LiveData<Boolean>)this.mutableCharging;
        final androidx.lifecycle.MutableLiveData<Boolean> mutableEnabled2 = new androidx.lifecycle.MutableLiveData<Boolean>();
        mutableEnabled2.postValue(Boolean.FALSE);
        this.mutableEnabled = mutableEnabled2;
        this.enabled = (LiveData<Boolean>)this.mutableEnabled;
    }
}
