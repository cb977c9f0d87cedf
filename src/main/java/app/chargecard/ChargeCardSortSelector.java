/*
 * Extracts a comparable sort key from a charge card. Three shared instances pick different keys
 * according to their index. GetLanleViaImpl chains them, after IsBlockedProperty, into one
 * comparator.
 */
package app.chargecard;

import app.charging.session.ChargerState;
import app.time.duration.AuthId;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChargeCardSortSelector extends Lambda<Comparable<?>> implements Function1<ChargerState.Present, Comparable<?>> {
    public static final ChargeCardSortSelector byCardId = new ChargeCardSortSelector(1);
    public static final ChargeCardSortSelector byName = new ChargeCardSortSelector(2);
    public static final ChargeCardSortSelector byPriority = new ChargeCardSortSelector(0);
    /**
     * Chooses the key in invoke: 0 reads the provider's enabled value, 1 reads privateCharging,
     * and 2 builds a display text.
     */
    public final int index;

    public ChargeCardSortSelector(int i) {
        super(1);
        this.index = i;
    }

    @Override
    public final Comparable<?> invoke(ChargerState.Present present) {
        Comparable title;
        switch (this.index) {
            case 0:
                Intrinsics.checkNotNullParameter(present, "it");
                title = present.provider.getEnabled();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(present, "it");
                title = present.privateCharging;
                break;
            case 2:
                Intrinsics.checkNotNullParameter(present, "it");
                // First available of name, printed number and the EMA id, else the rfid value
                String s = null;
                // Example: a null name with printedNumber "123" gives "123". The EMA id is read
                // only when both name and printedNumber are null.
                String text = present.name;
                if (text == null) {
                    text = present.printedNumber;
                }
                if (text != null) {
                    s = text;
                } else {
                    AuthId authId = present.emaId;
                    if (authId != null) {
                        s = authId.value;
                    }
                }
                // The rfid value is used only when name, printed number and the EMA id are all missing.
                title = s == null ? present.rfId.value : s;
                break;
            default:
                // Any index other than 0, 1 or 2 throws NullPointerException; the three constants
                // above use only those values.
                throw null;
        }
        return title;
    }
}
