/*
 * Turns clicks on the binding's button into Unit events, mapped through ViewToUnitMapper and
 * exposed as scrollEvents.
 */
package app.charging.ui;

import io.reactivex.Observable;

import app.presentation.ScrollView2;
import app.ui.binding.ButtonBinding2;
import com.jakewharton.rxbinding2.view.RxView;

import kotlin.Unit;

import x1.m.b.i;

/**
 * Emits an event each time the add button is clicked.
 */
public final class AddButtonPresenter implements ScrollView2 {

    public final ButtonBinding2 binding;

    /**
     * Each call builds a new click stream on binding.button, and every click yields one Unit.
     */
    @Override
    public Observable<Unit> scrollEvents() {
        Observable m = RxView.clicks(binding.button).map(ViewToUnitMapper.INSTANCE);
        i.c(m, "RxView.clicks(binding.ad\u2026            .map { Unit }");
        return m;
    }

    public AddButtonPresenter(ButtonBinding2 binding) {
        i.d(binding, "binding");
        this.binding = binding;
    }

}
