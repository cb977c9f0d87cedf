/*
 * Builds the first ReaderState when called. Each call opens a new stream on the file and a fresh
 * bufferSize-byte buffer, starting at frame 0 with no frames counted.
 */
package app.bluetooth.frames;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.concurrent.Callable;

public final class FileStreamCallable implements Callable<ReaderState> {
    public final File file;
    public final int bufferSize;

    @Override
    public ReaderState call() throws FileNotFoundException {
        // If the file cannot be opened, FileNotFoundException reaches the caller and no state is
        // built.
        return new ReaderState(new FileInputStream(this.file), this.bufferSize, new byte[this.bufferSize], 0, 0);
    }

    public FileStreamCallable(File file, int bufferSize) {
        this.file = file;
        this.bufferSize = bufferSize;
    }
}
