/*
 * Maps an error into a failed save outcome, so the failure flows on as a value instead of
 * terminating the stream.
 */
package app.charging2;

import app.error.DefaultException;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import app.charging2.SettingsPresenter.SaveOutcome;

public final class ErrorToResultMapper2<T, R> implements Function {
    public static final ErrorToResultMapper2 instance = new ErrorToResultMapper2<>();

    @Override
    public Object apply(Object value) {
        Throwable throwable = (Throwable) value;
        Intrinsics.checkNotNullParameter(throwable, "it");
        // DefaultException becomes the shared Aborted outcome; any other throwable is wrapped in
        // Other, which keeps it for later handling.
        return throwable instanceof DefaultException ? SaveOutcome.Failure.Aborted.INSTANCE : new SaveOutcome.Failure.Other(throwable);
    }
}
