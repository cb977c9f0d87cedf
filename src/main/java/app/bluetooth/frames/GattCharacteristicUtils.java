/*
 * Reads typed values from a BLE GATT characteristic's current byte value: an integer code and a
 * UTF-8 string.
 */
package app.bluetooth.frames;

import android.bluetooth.BluetoothGattCharacteristic;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import kotlin.jvm.internal.Intrinsics;

import v1.c.l0.a;

public final class GattCharacteristicUtils {

    public static final int getEnumValue(BluetoothGattCharacteristic $this$getEnum) {

        Intrinsics.checkParameterIsNotNull($this$getEnum, "$this$getEnum");
        byte[] allBytes = $this$getEnum.getValue();
        // getValue can be null before a value is set, and in that case this check throws.
        Intrinsics.checkExpressionValueIsNotNull(allBytes, "allBytes");
        byte[] bytes = x1.i.l.v(a.V(allBytes, 1));
        // The bytes fill the start of a zeroed four-byte little-endian buffer, so fewer than four
        // leave the high bytes zero. More than four make put throw BufferOverflowException.
        return ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).put(bytes).getInt(0);
    }

    public static final String getStringValue(BluetoothGattCharacteristic $this$getString) {
        Intrinsics.checkParameterIsNotNull($this$getString, "$this$getString");
        byte[] value = $this$getString.getValue();
        // A missing value gives the four-letter text "null", not a null reference.
        return value != null ? (new String(value, ByteUtils.utf8Charset)) : "null";
    }

}
