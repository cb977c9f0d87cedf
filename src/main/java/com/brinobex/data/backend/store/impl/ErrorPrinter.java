package com.brinobex.data.backend.store.impl;

import io.reactivex.functions.Consumer;

// Prints the error of a failed directions request.
public final class ErrorPrinter<T> implements Consumer {

    /**
     * Shared stateless instance; it is raw-typed so it fits any element type.
     */
    public static final ErrorPrinter INSTANCE = new ErrorPrinter<>();

    @Override
    public void accept(Object error) {
        // The cast throws ClassCastException if anything other than a Throwable is passed.
        Throwable throwable = (Throwable) error;
        // The error only goes to standard output; it is printed without a trailing newline.
        System.out.print(throwable);
    }
}
