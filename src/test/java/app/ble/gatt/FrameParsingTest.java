/*
 * Builds charger notifications by hand. frame lays out a six-byte header of three big-endian
 * shorts, for frame number, total frames and block length, followed by the UTF-8 block, and
 * notified sets that value on a characteristic. parse runs FrameParser on it. The tests then add
 * frames to a list through FrameAccumulator, ask FrameCompletenessCheck whether the list is
 * complete, and join it with PayloadJoiner. Every malformed case must surface as
 * IllegalStateException, which expectFailure checks strictly.
 */
package app.ble.gatt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.bluetooth.BluetoothGattCharacteristic;

import app.bluetooth.frames.ByteUtils;
import app.bluetooth.frames.FrameV1;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Multi-packet payloads as notified by the charger: parsing, completeness and joining. */
@RunWith(RobolectricTestRunner.class)
public class FrameParsingTest {

    private static final UUID BUFFER = UUID.fromString("07600011-E844-4E43-8AB5-8930F76B0FED");

    private static BluetoothGattCharacteristic notified(byte[] value) {
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(BUFFER, 0, 0);
        characteristic.setValue(value);
        return characteristic;
    }

    private static byte[] frame(int number, int total, String block) {
        byte[] data = block.getBytes(StandardCharsets.UTF_8);
        // ByteBuffer writes big-endian by default, so number 258 becomes bytes 0x01 0x02, and the
        // buffer is sized to exactly header plus block.
        return ByteBuffer.allocate(6 + data.length).putShort((short) number).putShort((short) total)
                .putShort((short) data.length).put(data).array();
    }

    private static FrameV1 parse(byte[] value) {
        return (FrameV1) FrameParser.INSTANCE.apply(notified(value));
    }

    @Test
    public void framesArrivingOutOfOrderAreJoinedByNumberOnceAllHaveCome() throws Exception {
        List<FrameV1> buffer = new ArrayList<>();
        // Frames arrive as 2, 0, 1; the joined text must follow frame numbers, not arrival order.
        for (byte[] value : Arrays.asList(frame(2, 3, "def\"]}"), frame(0, 3, "{\"rfids\":"), frame(1, 3, "[\"abc\",\""))) {
            // Checked before each add, so it is false for the empty list and for one or two of
            // three frames.
            assertFalse(FrameCompletenessCheck.emptyCheck.test(buffer));
            FrameAccumulator.INSTANCE.apply(buffer, parse(value));
        }
        assertTrue(FrameCompletenessCheck.emptyCheck.test(buffer));
        // Once all three frames are in, both checks report the list complete.
        assertTrue(FrameCompletenessCheck.nonEmptyCheck.test(buffer));
        assertEquals("{\"rfids\":[\"abc\",\"def\"]}", PayloadJoiner.INSTANCE.apply(buffer));
    }

    @Test
    public void headerIsReadBigEndianAndTrailingBytesAreIgnored() {
        // frame(258, 300, "xy") is 8 bytes; copying to 10 appends two zero bytes past the block,
        // which the parser must skip because the header declares only 2.
        byte[] value = Arrays.copyOf(frame(258, 300, "xy"), 10);
        FrameV1 parsed = parse(value);
        assertEquals(258, parsed.frameNumber);
        assertEquals(300, parsed.totalFrames);
        // Header 258 is 0x0102 and 300 is 0x012C, read back as unsigned-looking ints; equality
        // covers all four fields, including the block length 2.
        assertEquals(new FrameV1(258, 300, 2, "xy"), parsed);
        // ByteUtils round-trips a value above one byte unchanged.
        assertEquals(258, ByteUtils.bytesToShort(ByteUtils.shortToBytes(258)));
    }

    @Test
    public void shortFramesAndOversizedBlocksAreRejected() {
        // Five bytes cannot hold the six-byte header.
        expectFailure(() -> parse(new byte[] {0, 0, 0, 1, 0}));
        byte[] claimsMore = frame(0, 1, "abc");
        // Byte 5 is the length's low byte, so the frame claims 9 bytes of block while only 3
        // follow.
        claimsMore[5] = 9;
        expectFailure(() -> parse(claimsMore));
    }

    @Test
    public void joiningFailsOnMissingDuplicateOrOutOfRangeFrames() {
        // Total 3 with frame 2 absent; then frame 0 twice for total 2; then frame 2 where only 0
        // and 1 fit a total of 2.
        expectFailure(() -> PayloadJoiner.INSTANCE.apply(new ArrayList<>(Arrays.asList(parse(frame(0, 3, "a")), parse(frame(1, 3, "b"))))));
        expectFailure(() -> PayloadJoiner.INSTANCE.apply(new ArrayList<>(Arrays.asList(parse(frame(0, 2, "a")), parse(frame(0, 2, "b"))))));
        expectFailure(() -> PayloadJoiner.INSTANCE.apply(new ArrayList<>(Arrays.asList(parse(frame(0, 2, "a")), parse(frame(2, 2, "b"))))));
    }

    private interface Call {
        Object run() throws Exception;
    }

    /**
     * Any other exception, or none at all, fails the test, so a parser throwing a different type
     * is caught here too.
     */
    private static void expectFailure(Call call) {
        try {
            call.run();
        } catch (IllegalStateException expected) {
            return;
        } catch (Exception other) {
            fail("unexpected " + other);
        }
        fail("expected IllegalStateException");
    }
}
