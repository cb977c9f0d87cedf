/*
 * Reports a connectivity problem. The error type is NO_INTERNET when there is no active network or
 * it is not connected, and UNKNOWN otherwise.
 */
package app.network2

import android.content.Context
import android.net.ConnectivityManager
import app.charging.session.Result
import app.error.ErrorType
import app.network.convert.ResultSource

class ConnectivityStatusProvider (
    val context: Context
) : ResultSource {
    override fun getResult(): Result.ConnectivityProblem {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Null when no network is active, which the check below treats as offline.
        val networkInfo = manager.activeNetworkInfo

        return if (networkInfo != null && networkInfo.isConnected) {
            // Connected, so the cause of the problem is unknown

            Result.ConnectivityProblem(ErrorType.UNKNOWN)
        } else {
            Result.ConnectivityProblem(ErrorType.NO_INTERNET)
        }
    }
}
