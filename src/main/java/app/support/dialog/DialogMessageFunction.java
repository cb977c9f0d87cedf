/*
 * Kotlin function type that maps a message string to a stream of DialogEvent values.
 */
package app.support.dialog;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;

import app.client.main.presentation.model.DialogEvent;

public interface DialogMessageFunction extends Function1<String, Observable<DialogEvent>> {
}
