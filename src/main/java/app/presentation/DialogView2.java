/*
 * Report dialog contract. The presenter listens to cancel, submit, refresh and two
 * Present-emitting streams. It binds a CardSelection, sets a count against a total, shows reports
 * for a ChargeCardBase, and reads the view's Context.
 */
package app.presentation;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Spannable;

import app.charging.session.ChargerState.Present;
import app.charging.model.CardSelection;
import app.charging.model.ChargeCardBase;
import g.a.b.a.events.Action;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public interface DialogView2 extends BaseView, Action {
    Observable<Object> cancelEvents();

    Observable<Object> submitEvents();

    Observable<Present> itemClicks();

    Observable<Present> reportSelections();

    Observable<Object> refreshEvents();

    void bindModel(CardSelection cardSelection);

    void setCount(Integer count, int total);

    Context getContext();

    /**
     * onConfirm receives the DialogInterface and a String. onCancel takes no arguments, and both
     * return Kotlin Unit.
     */
    void showConfirmDialog(Spannable message, Function2<? super DialogInterface, ? super String, Unit> onConfirm, Function0<Unit> onCancel);

    void showReports(ChargeCardBase chargeCardBase);
}
