/*
 * Converts between integers and byte arrays for frame payloads, and holds the UTF-8 charset that
 * GattCharacteristicUtils uses to decode string characteristics.
 */
package app.bluetooth.frames;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class ByteUtils {
    public static final Charset utf8Charset;

    /**
     * Reads the first two bytes big-endian, the ByteBuffer default, and ignores any bytes after
     * them: {0x01, 0x02} gives 258. An array shorter than two bytes makes getShort throw
     * BufferUnderflowException.
     */
    public static final int bytesToShort(byte[] bytes) {
        Intrinsics.checkParameterIsNotNull(bytes, "bytes");
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        Intrinsics.checkExpressionValueIsNotNull(buffer, "ByteBuffer.wrap(bytes)");
        return buffer.getShort();
    }

    public static final byte[] intToBytes(int value) {
        // The int is laid out little-endian in four bytes, so 258 becomes {0x02, 0x01, 0x00,
        // 0x00}.
        byte[] bytes = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array();
        Intrinsics.checkExpressionValueIsNotNull(bytes, "ByteBuffer.allocate(Int.\u2026t(value)\n        .array()");
        return x1.i.l.v(v1.c.l0.a.V(bytes, 2));
    }

    /**
     * Writes the low two bytes big-endian, the order bytesToShort reads; values above 65535 are
     * truncated.
     */
    public static final byte[] shortToBytes(int value) {
        return ByteBuffer.allocate(2).putShort((short) value).array();
    }

    static {
        Charset charset = Charsets.UTF_8;
        utf8Charset = charset;
    }
}
