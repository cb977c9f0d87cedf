/*
 * Applies a Boolean toggle to one of two kinds of target, chosen by the selector. Selectors 0, 1
 * and 3 treat the target as a ListPresenter. Each of them logs a filter analytics event with the
 * flag written as "1" or "0" and passes a new update object built from the flag to updateFilter.
 * Selector 2 treats the target as a PhoneInputView and sets its loading state from the flag, and
 * any other selector throws.
 */
package unnamed;

import app.presentation.PhoneInputView;
import app.vehicle.filter.ConnectorCopier;
import app.vehicle.filter.DisabledUpdater;
import app.vehicle.filter.EnabledUpdater;
import app.vehicle.filter.ListPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FilterToggleLambda extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final int selector;
    public final Object target;

    public FilterToggleLambda(int i, Object obj) {
        super(1);
        this.selector = i;
        this.target = obj;
    }

    @Override
    public final Unit invoke(Boolean obj) {
        int i = this.selector;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        Boolean bool = (Boolean) obj;
                        ListPresenter vehicleFilterPresenter = (ListPresenter) this.target;
                        x1.m.b.i.c(bool, "it");
                        boolean booleanValue = bool.booleanValue();
                        // true becomes "1" and false becomes "0"; for example, switching
                        // availability on tracks (filter, available, 1).
                        vehicleFilterPresenter.analytics.trackEvent("filter", "available", String.valueOf(booleanValue ? 1 : 0));
                        // ConnectorCopier carries the flag, and updateFilter applies it to the
                        // presenter's filter.
                        vehicleFilterPresenter.updateFilter(new ConnectorCopier(booleanValue));
                        return Unit.INSTANCE;
                    }
                    // Any selector other than 0 to 3 throws.
                    throw null;
                }
                Boolean bool2 = (Boolean) obj;
                PhoneInputView phoneInputView = (PhoneInputView) this.target;
                x1.m.b.i.c(bool2, "hasChanged");
                // The flag named hasChanged feeds setLoading directly, so true turns loading on.
                phoneInputView.setLoading(bool2.booleanValue());
                return Unit.INSTANCE;
            }
            Boolean bool3 = (Boolean) obj;
            ListPresenter vehicleFilterPresenter2 = (ListPresenter) this.target;
            x1.m.b.i.c(bool3, "it");
            boolean booleanValue2 = bool3.booleanValue();
            // For example, switching this off tracks (filter, supportStartStop, 0) and applies an
            // EnabledUpdater holding false.
            vehicleFilterPresenter2.analytics.trackEvent("filter", "supportStartStop", String.valueOf(booleanValue2 ? 1 : 0));
            vehicleFilterPresenter2.updateFilter(new EnabledUpdater(booleanValue2));
            return Unit.INSTANCE;
        }
        Boolean bool4 = (Boolean) obj;
        ListPresenter vehicleFilterPresenter3 = (ListPresenter) this.target;
        x1.m.b.i.c(bool4, "it");
        boolean booleanValue3 = bool4.booleanValue();
        // Tracked as supportTnmCard, and the filter update is a DisabledUpdater that carries the
        // same flag.
        vehicleFilterPresenter3.analytics.trackEvent("filter", "supportTnmCard", String.valueOf(booleanValue3 ? 1 : 0));
        vehicleFilterPresenter3.updateFilter(new DisabledUpdater(booleanValue3));
        return Unit.INSTANCE;
    }
}
