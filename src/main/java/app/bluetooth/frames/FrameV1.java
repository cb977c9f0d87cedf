/*
 * Holds one frame's number, total frame count, block size and block text as a value type, with
 * equality, hashing and printing all derived from those four fields.
 */
package app.bluetooth.frames;

import kotlin.jvm.internal.Intrinsics;

public final class FrameV1 {
    public final int frameNumber;
    public final int totalFrames;
    public final int blockSize;
    public final String block;

    /**
     * block must be non-null, and the check throws before any field is set. The other three ints
     * are stored without range checks.
     */
    public FrameV1(int frameNumber, int totalFrames, int blockSize, String block) {
        Intrinsics.checkParameterIsNotNull(block, "block");
        this.frameNumber = frameNumber;
        this.totalFrames = totalFrames;
        this.blockSize = blockSize;
        this.block = block;
    }

    @Override
    public boolean equals(Object other) {
        // Returns true at once for the same instance; otherwise a FrameV1 matches only when all
        // four fields are equal.
        if (this != other) {
            if (other instanceof FrameV1) {
                FrameV1 otherFrame = (FrameV1) other;
                if (this.frameNumber == otherFrame.frameNumber && this.totalFrames == otherFrame.totalFrames && this.blockSize == otherFrame.blockSize && Intrinsics.areEqual(this.block, otherFrame.block)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, the same fields equals
        // compares, so equal frames hash alike.
        int result = Integer.hashCode(this.frameNumber) * 31;
        result = (Integer.hashCode(this.totalFrames) + result) * 31;
        result = (Integer.hashCode(this.blockSize) + result) * 31;
        String blockValue = this.block;
        return result + (blockValue != null ? blockValue.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints the fields under snake_case labels, not the Java field names.
        return "FrameV1(frame_number=" + this.frameNumber + ", total_frames=" + this.totalFrames + ", block_size=" + this.blockSize + ", block=" + this.block + ")";
    }
}
