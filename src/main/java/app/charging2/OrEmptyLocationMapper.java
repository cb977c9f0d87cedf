/*
 * Maps a settled session to its charge card state, using ChargerState.Missing when that field is
 * null, because an RxJava 2 mapper may not return null.
 */
package app.charging2;

import app.charging.session.ChargerState;
import app.charging.session.SettledSession;
import io.reactivex.functions.Function;

public final class OrEmptyLocationMapper<T, R> implements Function {
    public static final OrEmptyLocationMapper INSTANCE = new OrEmptyLocationMapper<>();

    @Override
    public Object apply(Object obj) {
        SettledSession settledSession = (SettledSession) obj;
        ChargerState chargeCard = settledSession.chargeCard;
        return chargeCard != null ? chargeCard : ChargerState.Missing.INSTANCE;
    }
}
