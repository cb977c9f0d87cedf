package app.charging.ui;

import io.reactivex.Observable;

import app.core.business.presentation.ScrollView;
import app.core.layout.databinding.AddButtonBinding;

import kotlin.Unit;

import x1.m.b.i;

/**
 * Emits an event each time the add button is clicked.
 */
public final class AddButtonPresenter implements ScrollView {

    public final AddButtonBinding binding;

    @Override
    public Observable<Unit> scrollEvents() {
        // Each click becomes one Unit event; the emitted view is discarded.
        Observable m = g.i.e.o.c0.h.j(binding.addButton).M(ViewToUnitMapper.INSTANCE);
        i.c(m, "RxView.clicks(binding.ad\u2026            .map { Unit }");
        return m;
    }

    public AddButtonPresenter(AddButtonBinding binding) {
        i.d(binding, "binding");
        this.binding = binding;
    }

}
