/*
 * Turns each written chunk into an Uploading state with a percentage and a remaining-time
 * estimate. Bytes accumulate in a counter shared across calls.
 */
package app.firmware.update;

import app.ble.gatt.Frame;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProgressMapper extends Lambda<FirmwareUpdate.State2> implements Function1<Frame.Chunk, FirmwareUpdate.State2> {

    public final UploadFileFunction owner;

    public final long startTimeMillis;

    public final kotlin.jvm.internal.Ref.IntRef bytesCounter;

    public final int totalBytes;

    public ProgressMapper(UploadFileFunction owner, long startTimeMillis, kotlin.jvm.internal.Ref.IntRef bytesCounter, int totalBytes) {
        super(1);
        this.owner = owner;
        this.startTimeMillis = startTimeMillis;
        this.bytesCounter = bytesCounter;
        this.totalBytes = totalBytes;
    }

    @Override
    public FirmwareUpdate.State2 invoke(Frame.Chunk sizeBytes) {
        x1.m.b.i.d(sizeBytes, "it");
        long elapsedMillis = System.currentTimeMillis() - this.startTimeMillis;
        kotlin.jvm.internal.Ref.IntRef counter = this.bytesCounter;
        int sentBytes = counter.element += sizeBytes.bytesWritten;
        int total = this.totalBytes;
        // Capping the counter at totalBytes keeps percent at 100 or below, even if chunks report
        // more than the file size.
        if (sentBytes > total) {
            counter.element = total;
        }
        int clampedBytes = counter.element;
        float sent = clampedBytes;
        // Dividing as floats before scaling avoids integer truncation to 0; the result is then
        // truncated, so 999 of 1000 bytes reports 99.
        int percent = (int) (sent / total * 100);
        // Worked example: totalBytes 1000 with 250 bytes sent after 500 ms gives percent 25, speed
        // 0.5 bytes per ms, and 750 / 0.5 / 1000 = 1.5 truncated to 1, plus 1, so 2 seconds left.
        float bytesPerMillis = sent / elapsedMillis;
        // estimate of the remaining time from the average speed so far, rounded up
        int secondsLeft = (int) ((total - clampedBytes) / bytesPerMillis / 1000) + 1;
        FirmwareUpdate firmwareUpdate = this.owner.owner.updater;
        if (firmwareUpdate.enabled) {
            firmwareUpdate.logger.formatDebug(firmwareUpdate.logTag, "progress: " + percent + " %%, sent " + this.bytesCounter.element + " bytes, speed: " + bytesPerMillis + " bytesPerMillis, " + secondsLeft + " seconds left");
        }
        return new FirmwareUpdate.State2.Transferring.Uploading(percent, secondsLeft);
    }
}
