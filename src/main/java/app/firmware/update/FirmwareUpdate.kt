/*
 * Holds the connection, feature flag, logger and subscription container for a firmware update, and
 * defines its state tree. Waiting covers pending (queued or scheduled) and ready. Transferring
 * runs from uploading through verifying, installing and completed to rebooting.
 */
package app.firmware.update

import app.chargepoint.usecase.PaymentScreen
import app.load.response.StrictFlags
import com.brinobex.dev.ILogger
import io.reactivex.disposables.CompositeDisposable

class FirmwareUpdate(
    @JvmField val cpConnection: PaymentScreen
) {
    @JvmField val enabled = StrictFlags.enabled
    @JvmField val logger: ILogger = app.ext.common.logger
    @JvmField val logTag = "FirmwareUpdate"

    /**
     * Collects subscriptions so they can all be disposed together.
     */
    @JvmField val disposables = CompositeDisposable()

    sealed class State2 {
        sealed class Waiting : State2() {
            sealed class Pending : Waiting() {
                object Queued : Pending()
                object Scheduled : Pending()
            }
            object Ready : Waiting()

        }

        sealed class Transferring : State2() {
            /**
             * Percentage and seconds left describe upload progress only.
             */
            data class Uploading(val percentage: Int, val secondsLeft: Int) : Transferring()

            object Verifying : Transferring()
            object Installing : Transferring()
            object Completed : Transferring()
            object Rebooting : Transferring()
        }

    }
}
