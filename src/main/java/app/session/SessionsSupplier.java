/*
 * Turns the session-result stream into UsedChargeCard values by running each result through
 * LanleViaStatusMapper as a Single. flatMapSingle subscribes to each Single as its result arrives
 * and keeps all of them running at once. As a result, outputs can arrive in a different order from
 * the inputs that produced them.
 */
package app.session;

import app.chargecard.LanleViaSource;
import io.reactivex.Observable;
import kotlin.jvm.functions.Function0;

public final class SessionsSupplier implements Function0<Observable<UsedChargeCard>> {
    public final LanleViaSource getLanleVia;
    public final Observable<SessionResult> sessionStream;

    public SessionsSupplier(LanleViaSource lanleViaSource, Observable<SessionResult> observable) {
        x1.m.b.i.d(lanleViaSource, "getLanleVia");
        x1.m.b.i.d(observable, "sessionStream");
        this.getLanleVia = lanleViaSource;
        this.sessionStream = observable;
    }

    @Override
    public Observable<UsedChargeCard> invoke() {
        // Each session result is flat-mapped through LanleViaStatusMapper, which is handed this
        // supplier.
        Observable<UsedChargeCard> usedLanleVia = this.sessionStream.flatMapSingle(new LanleViaStatusMapper(this));
        x1.m.b.i.c(usedLanleVia, "sessionStream\n          \u2026n.id, it) }\n            }");
        return usedLanleVia;
    }
}
