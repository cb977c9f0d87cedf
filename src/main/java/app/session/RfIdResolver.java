/*
 * Combines a list of charge cards and an RFID into a charger state. No RFID yet gives Loading, and
 * an RFID with an absent list gives Missing. An RFID with a present list gives the first card
 * whose rfId equals it by equals, or Loading when none does.
 */
package app.session;

import app.charging.session.ChargerState;
import app.charging.session.ItemsOptional;
import app.charging.session.TextOptional;
import io.reactivex.functions.BiFunction;
import java.util.Iterator;
import java.util.Objects;
import kotlin.NoWhenBranchMatchedException;

/**
 * Resolves the charge card matching the given RFID.
 */
public final class RfIdResolver<T1, T2, R> implements BiFunction<T1, T2, R> {
    public static final RfIdResolver INSTANCE = new RfIdResolver<>();

    @Override
    public Object apply(Object o, Object o1) {
        ItemsOptional lanleVia = (ItemsOptional) o;
        TextOptional rfId = (TextOptional) o1;
        ChargerState state;
        if (rfId instanceof TextOptional.Literal) {
            if (lanleVia instanceof ItemsOptional.Present) {
                Iterator<ChargerState.Present> iterator = ((ItemsOptional.Present) lanleVia).items.iterator();
                Object card;
                // Linear scan that leaves card null when the iterator runs out. With duplicates
                // the first card in iteration order wins; for example, if cards A and B both
                // match, A is returned.
                do {
                    if (!iterator.hasNext()) {
                        card = null;
                        break;
                    }
                    card = iterator.next();
                } while (!Objects.equals(((ChargerState.Present) card).rfId, rfId));
                state = (ChargerState.Present) card;
                if (state != null) {
                    return state;
                }
                return ChargerState.Loading.INSTANCE;
            }
            if (!(lanleVia instanceof ItemsOptional.Absent)) {
                throw new NoWhenBranchMatchedException();
            }
            state = ChargerState.Missing.INSTANCE;
        } else {
            // Any other subtype on either input fails with NoWhenBranchMatchedException.
            if (!(rfId instanceof TextOptional.Nothing)) {
                throw new NoWhenBranchMatchedException();
            }
            state = ChargerState.Loading.INSTANCE;
        }
        return state;
    }
}
