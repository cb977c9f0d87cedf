/*
 * Immutable state carried from one block read to the next: the open stream, buffer length,
 * reusable buffer, current frame number and count of frames emitted. copyWith derives a new state,
 * taking from the old one each field whose bit is set in mask, and equality and hashing cover all
 * five fields.
 */
package app.bluetooth.frames;

import java.io.InputStream;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class ReaderState {
    public final InputStream reader;
    public final int blockLength;
    /**
     * Copies made with bit 4 share this same array, so every state in a read sequence overwrites
     * one buffer.
     */
    public final byte[] block;
    public final int frameNumber;
    public final int totalFrames;

    /**
     * Mask bits: 1 reader, 2 blockLength, 4 block, 8 frameNumber, 16 totalFrames. A set bit keeps
     * the old field; a clear bit uses the argument. With mask 7, the passed frameNumber and
     * totalFrames are used and the rest are kept.
     */
    public static ReaderState copyWith(ReaderState state, InputStream reader, int blockLength, byte[] block, int frameNumber, int totalFrames, int mask) {

        if ((mask & 1) != 0) {
            reader = state.reader;
        }

        if ((mask & 2) != 0) {
            blockLength = state.blockLength;
        }

        if ((mask & 4) != 0) {
            block = state.block;
        }

        if ((mask & 8) != 0) {
            frameNumber = state.frameNumber;
        }

        if ((mask & 16) != 0) {
            totalFrames = state.totalFrames;
        }

        // A null reader or block passed with its mask bit clear throws here.
        Intrinsics.checkParameterIsNotNull(reader, "reader");
        Intrinsics.checkParameterIsNotNull(block, "block");
        return new ReaderState(reader, blockLength, block, frameNumber, totalFrames);
    }

    @Override
    public String toString() {
        // Prints the buffer's contents, not the array reference.
        return "State(reader=" + this.reader + ", blockLength=" + this.blockLength + ", block=" + Arrays.toString(this.block) + ", frameNumber=" + this.frameNumber + ", totalFrames=" + this.totalFrames + ")";
    }

    @Override
    public int hashCode() {
        InputStream readerValue = this.reader;
        // Folds all five fields with multiplier 31, hashing the buffer by content.
        int result = ((readerValue != null ? readerValue.hashCode() : 0) * 31 + Integer.hashCode(this.blockLength)) * 31;
        byte[] blockValue = this.block;
        result = (result + (blockValue != null ? Arrays.hashCode(blockValue) : 0)) * 31 + Integer.hashCode(this.frameNumber);
        result = result * 31 + Integer.hashCode(this.totalFrames);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ReaderState) {
                ReaderState otherState = (ReaderState) other;
                // The buffer is compared through Object.equals, which for arrays means the same
                // instance, so two states whose distinct arrays hold equal bytes are not equal.
                if (Intrinsics.areEqual(this.reader, otherState.reader) && this.blockLength == otherState.blockLength && Intrinsics.areEqual(this.block, otherState.block) && this.frameNumber == otherState.frameNumber && this.totalFrames == otherState.totalFrames) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public ReaderState(InputStream reader, int blockLength, byte[] block, int frameNumber, int totalFrames) {
        Intrinsics.checkParameterIsNotNull(reader, "reader");
        Intrinsics.checkParameterIsNotNull(block, "block");
        this.reader = reader;
        this.blockLength = blockLength;
        this.block = block;
        this.frameNumber = frameNumber;
        this.totalFrames = totalFrames;
    }


}
