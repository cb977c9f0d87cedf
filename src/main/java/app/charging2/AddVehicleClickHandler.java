/*
 * Handles a click that carries Unit by logging one of two "vehicles" analytics clicks and then
 * enabling the charge token view. The address view's current title, read on every call, decides
 * which click is logged.
 */
package app.charging2;

import app.charging.ChargeTokenView;
import app.presentation.AddressView;
import app.presentation.PhoneInputView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AddVehicleClickHandler extends Lambda<Unit> implements Function1<Unit, Unit> {
    public final MyVehiclePresenter $presenter;
    public final ChargeTokenView $v;
    public final AddressView $view;

    public AddVehicleClickHandler(MyVehiclePresenter presenter, AddressView view, ChargeTokenView v) {
        super(1);
        this.$presenter = presenter;
        this.$view = view;
        this.$v = v;
    }

    @Override
    public Unit invoke(Unit obj) {
        x1.m.b.i.d((Unit) obj, "it");
        // The title and PhoneInputView's fully qualified class name are given to x1.m.b.i.a; a
        // true result logs "add_next_from_filters", and anything else logs
        // "add_next_from_vehicle_list".
        if (x1.m.b.i.a(this.$view.getTitle(), PhoneInputView.class.getName())) {
            this.$presenter.analytics.trackClick("vehicles", "add_next_from_filters");
        } else {
            this.$presenter.analytics.trackClick("vehicles", "add_next_from_vehicle_list");
        }
        // Enabling runs after tracking in both branches.
        this.$v.setEnabled(true);
        return Unit.INSTANCE;
    }
}
