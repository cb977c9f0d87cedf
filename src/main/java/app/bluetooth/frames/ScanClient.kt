/*
 * Scans Bluetooth LE advertisements for the device whose advertised service UUID encodes
 * chargePointSerial. For each result, the callback takes the first service UUID and turns its 128
 * bits into 16 bytes. It drops leading zero bytes and decodes the rest as UTF-8. On a match it
 * pushes DeviceFound into the events relay. startScanning exposes that relay, with subscribe and
 * dispose hooks that are given this client. Results without a service UUID are reported to
 * errorReporter as errors.
 */
package app.bluetooth.frames

import android.bluetooth.BluetoothDevice
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.os.ParcelUuid
import android.util.Log
import app.load.response.Logger
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import java.nio.ByteBuffer

class ScanClient(
  @JvmField val bleScanner: BluetoothLeScanner,
  @JvmField val scanFilters: ScanFilter,
  private val chargePointSerial: String,
  private val errorReporter: Logger
) {
    /**
     * A PublishRelay never terminates and does not replay, so a subscriber sees only devices found
     * after it subscribed.
     */
    val events: PublishRelay<Event> = PublishRelay.create()
    @JvmField val tag = "BluetoothScanClient"
    @JvmField val logEnabled = true
    @JvmField var scanning = false

    sealed class Event {
        data class DeviceFound(@JvmField val device: BluetoothDevice) : Event()
    }

    @JvmField val scanCallback: ScanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            if (logEnabled) {
                Log.v(tag, "onScanResult scanResult: $result")
            }
            // Only the first service UUID is checked; a missing scan record or an empty list gives
            // null.
            val advertisementService: ParcelUuid? =
              result.scanRecord?.serviceUuids?.firstOrNull()
            if (advertisementService != null) {
                // ByteBuffer writes big-endian, so the most significant bits become bytes 0 to 7
                // and the least significant become bytes 8 to 15.
                val uuidBytes = advertisementService.uuid.let { uuid ->
                    ByteBuffer.wrap(ByteArray(16)).run {
                        putLong(uuid.mostSignificantBits)
                        putLong(uuid.leastSignificantBits)
                        array()
                    }
                }
                // leading zero bytes are dropped, the remaining bytes hold the serial
                val serial: String? =
                  uuidBytes.fold(mutableListOf<Byte>() to false) { (acc, notZero), byte ->
                      (if (notZero || byte != 0x0.toByte()) acc.apply { add(byte) } else acc) to (notZero || byte != 0x0.toByte())
                  }.first.toByteArray().toString(Charsets.UTF_8)
                // Example: ten zero bytes followed by six non-zero ASCII bytes give a
                // six-character serial. A zero byte after the first non-zero one is kept as a NUL
                // character, so that serial cannot equal a plain string.
                if (chargePointSerial == serial) {
                    errorReporter.info("charge point found: $serial")
                    // Each matching advertisement emits again, so subscribers can receive the same
                    // device many times.
                    events.accept(Event.DeviceFound(result.device))
                } else {
                    if (logEnabled) {
                        Log.w(
                          tag,
                          "onScanResult serials don't match expected: $chargePointSerial actual: $serial")
                    }
                }
            } else {
                if (logEnabled) {
                    Log.w(tag, "onScanResult advertisementService == null")
                }
                // Sent to errorReporter on every such result, whatever logEnabled is.
                errorReporter.error(Throwable("advertisementService == null"))
            }
        }
    }

    /**
     * Found devices while subscribed: scanning starts with the first subscriber and stops when it
     * is disposed.
     */
    fun startScanning(): Observable<Event> =
        events.doOnSubscribe(ScanStartConsumer<Any>(this)).doOnDispose(ScanStopAction(this))
}
