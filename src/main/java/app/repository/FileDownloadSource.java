/*
 * On subscription, writes the body of a successful download response to the target file. It emits
 * a Syncing state per chunk and completes at the end. A non-success response writes nothing and
 * emits a single SyncStateSynced.
 */
package app.repository;

import app.common.state.SyncState;
import app.network.convert.ApiResponse;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

public final class FileDownloadSource<T> implements ObservableOnSubscribe<SyncState> {
    public final ApiResponse $chargePointVersion;
    public final File $targetFile;

    public FileDownloadSource(ApiResponse apiResponse, File file) {
        this.$chargePointVersion = apiResponse;
        this.$targetFile = file;
    }

    @Override
    public final void subscribe(ObservableEmitter<SyncState> emitter) throws IOException {
        ApiResponse apiResponse = this.$chargePointVersion;
        if (apiResponse instanceof ApiResponse.SuccessResponse) {
            // The body is read as a stream, so the whole download is never held in memory.
            InputStream inputStream = ((ResponseBody) ((ApiResponse.SuccessResponse) apiResponse).body).source().inputStream();
            // FileOutputStream creates the file, or truncates it if it already exists, before any
            // bytes are copied.
            FileOutputStream fileOutputStream = new FileOutputStream(this.$targetFile);
            try {
                // Each read returns at most 8192 bytes and -1 at end of stream. A 20000-byte body
                // therefore needs at least three writes, for example 8192, 8192 and 3616, and
                // emits at least three Syncing items.
                byte[] buffer = new byte[8192];
                int read = inputStream.read(buffer);
                // One progress item per chunk written to the file
                while (read >= 0) {
                    fileOutputStream.write(buffer, 0, read);
                    read = inputStream.read(buffer);
                    emitter.onNext(SyncState.SyncStateSyncing.INSTANCE);
                }
            } catch (Throwable th) {
                v1.c.l0.a.g(fileOutputStream, th);
                throw th;
            }
            v1.c.l0.a.g(fileOutputStream, null);
            // Completion is signalled only after the whole body has been copied without an
            // exception.
            emitter.onComplete();
        } else {
            // This path emits no Syncing items and does not call onComplete.
            emitter.onNext(SyncState.SyncStateSynced.INSTANCE);
        }
    }
}
