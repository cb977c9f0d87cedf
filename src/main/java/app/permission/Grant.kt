package app.permission

import com.google.android.gms.location.LocationSettingsResult

/**
 * None means no result; Granted wraps the LocationSettingsResult as it was given.
 */
sealed class Grant {
    object None : Grant()
    data class Granted(@JvmField val result: LocationSettingsResult) : Grant()
}
