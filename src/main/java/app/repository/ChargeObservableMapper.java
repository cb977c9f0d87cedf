package app.repository;

import app.network.convert.ApiResponse;

import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableCreate;

import java.io.File;

/**
 * Maps the download response to an observable created from a [FileDownloadSource] for the target file
 */
public final class ChargeObservableMapper<T, R> implements Function {
    public final File file;

    @Override
    public Object apply(Object o) {
        // Only the file target of the download step is used; the response is handed on unchanged.
        ApiResponse apiResponse = (ApiResponse) o;
        FileDownloadSource source = new FileDownloadSource<>(apiResponse, file);
        // Each emission creates a new observable, so the file is written only when that observable
        // is subscribed.
        ObservableCreate a = new ObservableCreate<>(source);
        return a;
    }

    public ChargeObservableMapper(File file) {
        this.file = file;
    }
}
