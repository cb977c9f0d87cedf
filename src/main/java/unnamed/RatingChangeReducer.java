package unnamed;

import app.charging.model.ChargeSessionNotificationsSettings;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Sets one of the four notification flags from a mode change; {@code variant} selects the flag.
 */
public final class RatingChangeReducer extends Lambda implements Function2<ChargeSessionNotificationsSettings,
        ChargeSessionNotificationsSettings.Mode, ChargeSessionNotificationsSettings> {
    /**
     * FIRST through FOURTH each set one of the four flags, in order, to whether the mode is Off.
     */
    public static final RatingChangeReducer FIRST = new RatingChangeReducer(0);
    public static final RatingChangeReducer SECOND = new RatingChangeReducer(1);
    public static final RatingChangeReducer THIRD = new RatingChangeReducer(2);
    public static final RatingChangeReducer FOURTH = new RatingChangeReducer(3);
    public final int variant;

    @Override
    public final ChargeSessionNotificationsSettings invoke(ChargeSessionNotificationsSettings settings,
            ChargeSessionNotificationsSettings.Mode change) {
        // Each mask has a bit set for every argument that keeps its current value. For example, 14
        // is binary 1110, so only the first flag changes, and 7 is binary 0111, so only the fourth
        // changes. The false literals in those kept positions are ignored.
        int variant = this.variant;
        if (variant != 0) {
            if (variant != 1) {
                if (variant != 2) {
                    if (variant != 3) {
                        throw null;
                    }
                    // Null settings or a null change throw instead of producing a copy.
                    Intrinsics.checkParameterIsNotNull(settings, "$receiver");
                    Intrinsics.checkParameterIsNotNull(change, "change");
                    return ChargeSessionNotificationsSettings.copy$default(settings, false, false, false,
                            change instanceof ChargeSessionNotificationsSettings.Mode.Off, 7);
                }
                Intrinsics.checkParameterIsNotNull(settings, "$receiver");
                Intrinsics.checkParameterIsNotNull(change, "change");
                return ChargeSessionNotificationsSettings.copy$default(settings, false, false,
                        change instanceof ChargeSessionNotificationsSettings.Mode.Off, false, 11);
            }
            Intrinsics.checkParameterIsNotNull(settings, "$receiver");
            Intrinsics.checkParameterIsNotNull(change, "change");
            return ChargeSessionNotificationsSettings.copy$default(settings, false,
                    change instanceof ChargeSessionNotificationsSettings.Mode.Off, false, false, 13);
        }
        Intrinsics.checkParameterIsNotNull(settings, "$receiver");
        Intrinsics.checkParameterIsNotNull(change, "change");
        return ChargeSessionNotificationsSettings.copy$default(settings,
                change instanceof ChargeSessionNotificationsSettings.Mode.Off, false, false, false, 14);
    }

    public RatingChangeReducer(int variant) {
        super(2);
        this.variant = variant;
    }
}
