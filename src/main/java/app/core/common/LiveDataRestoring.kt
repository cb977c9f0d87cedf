/*
 * Extension that wraps a LiveData in a MediatorLiveData which drops one value after a restore.
 */
package app.core.common

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * A screen restored from saved state (savedInstanceState != null) was already handed the value
 * that the live data holds before it was recreated: that value is skipped and only later values
 * pass. A fresh screen gets every value.
 */
fun <T> LiveData<T>.skipWhileRestoring(savedInstanceState: Bundle?): LiveData<T> {
    if (savedInstanceState == null) {
        return this
    }
    val result = MediatorLiveData<T>()
    // A value is skipped only if one is already held. The source delivers its held value when
    // first observed, and that first delivery is the one dropped. With no held value, nothing is
    // skipped.
    var skipHeld = value != null
    result.addSource(this) {
        if (skipHeld) {
            // Cleared after the first delivery, so every later value passes.
            skipHeld = false
        } else {
            result.value = it
        }
    }
    return result
}
