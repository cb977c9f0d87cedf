/*
 * Declares an RxJava-based contract for one Bluetooth LE GATT connection. Connection states and
 * service discovery arrive as Observables, single reads, writes, MTU requests and RSSI reads
 * return Singles wrapped in Required, and sendFile returns a Flowable. GattStatus wraps the raw
 * Android status code.
 */
package app.ble.gatt

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattService
import app.optional.Required
import io.reactivex.Observable
import java.util.UUID
import io.reactivex.Single

interface GattClient {

  sealed class ConnectionState {
    object Disconnected : ConnectionState()
    object Connecting : ConnectionState()
    object Connected : ConnectionState()
  }

  sealed class GattEvent {
    data class ServicesDiscovered(val gattServices: List<BluetoothGattService>) : GattEvent()
  }

  fun connectionStates(): Observable<ConnectionState>

  fun gattEvents(): Observable<GattEvent>

  fun observeCharacteristic(uuid: UUID, notify: Boolean): Observable<String>

  fun writeCharacteristic(uuid: UUID, value: ByteArray): Single<Required<GattStatus>>

  fun writeCharacteristicText(uuid: UUID, value: String): Single<Required<GattStatus>>

  fun readCharacteristicText(uuid: UUID): Single<Required<String>>

  fun observeNotifications(uuid: UUID): Observable<String>

  fun requestMtu(uuid: UUID, MTU: Int): Single<Required<GattStatus>>

  fun observeMtu(uuid: UUID): Observable<Int>

  fun readRssi(uuid: UUID): Single<Required<Int>>

  fun disconnect()

  data class GattStatus(val value: Int) {
      // Only BluetoothGatt.GATT_SUCCESS counts as success; any other code, including
      // vendor-specific values, is a failure.
      fun isSuccess(): Boolean = value == BluetoothGatt.GATT_SUCCESS
  }

  data class FrameNumber(val value: Int)

  data class SizeBytes(val value: Int)

  class FramePacket(
    val number: FrameNumber,
    val content: ByteArray,
    val payloadSize: SizeBytes
  )

  /**
   * Being an object, every use shares one instance, so it can be matched by identity.
   */
  object OperationFailed : Throwable()

  /**
   * Unlike the other operations it returns a Flowable, so one call can emit many SizeBytes values.
   */
  fun sendFile(uuid: UUID, file: java.io.File): io.reactivex.Flowable<Required<SizeBytes>>
}
