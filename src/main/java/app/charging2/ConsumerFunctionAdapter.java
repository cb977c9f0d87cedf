package app.charging2;

import app.charging.model.ChargeSessionNotificationsSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Adapts the relay's accept method to a Kotlin function.
 */
public final class ConsumerFunctionAdapter extends x1.m.b.h implements Function1 {
    public ConsumerFunctionAdapter(g.j.b.b b1) {
        super(1, b1, g.j.b.b.class, "accept", "accept(Ljava/lang/Object;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        g.j.b.b settingsRelay = (g.j.b.b) this.b_5;
        settingsRelay.accept((ChargeSessionNotificationsSettings) obj);
        return Unit.INSTANCE;
    }
}
