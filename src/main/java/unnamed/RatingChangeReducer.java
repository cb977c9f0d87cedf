/*
 * Reducer functions that return settings from copy with one notification flag replaced by whether
 * the incoming mode is On. Variants 0 to 3 set batteryFull, sessionStarted, sessionStopped and
 * sessionInterrupt respectively, and pass the other three current values to copy unchanged. For
 * example, FOURTH applied to settings with all four flags true and a mode that is not On calls
 * copy(true, true, true, false).
 */
package unnamed;

import app.charging.model.ChargeSessionNotificationsSettings;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Sets one of the four notification flags from a mode change; {@code variant} selects the flag.
 */
public final class RatingChangeReducer extends Lambda<ChargeSessionNotificationsSettings> implements Function2<ChargeSessionNotificationsSettings,
        ChargeSessionNotificationsSettings.Mode, ChargeSessionNotificationsSettings> {
    /**
     * FIRST through FOURTH each set one of the four flags, in order, to whether the mode is On.
     */
    public static final RatingChangeReducer FIRST = new RatingChangeReducer(0);
    public static final RatingChangeReducer SECOND = new RatingChangeReducer(1);
    public static final RatingChangeReducer THIRD = new RatingChangeReducer(2);
    public static final RatingChangeReducer FOURTH = new RatingChangeReducer(3);
    /**
     * Fixed per instance; the constructor is public, so values other than 0 to 3 can be created,
     * and they throw a NullPointerException when invoked.
     */
    public final int variant;

    @Override
    public final ChargeSessionNotificationsSettings invoke(ChargeSessionNotificationsSettings settings,
            ChargeSessionNotificationsSettings.Mode change) {
        // Each copy changes one flag and keeps the other three.
        int variant = this.variant;
        if (variant != 0) {
            if (variant != 1) {
                if (variant != 2) {
                    if (variant != 3) {
                        throw null;
                    }
                    // Both arguments are null-checked before use, so a null settings or change
                    // fails here with the parameter named, not inside copy.
                    Intrinsics.checkParameterIsNotNull(settings, "$receiver");
                    Intrinsics.checkParameterIsNotNull(change, "change");
                    return settings.copy(settings.batteryFull, settings.sessionStarted, settings.sessionStopped,
                            change instanceof ChargeSessionNotificationsSettings.Mode.On);
                }
                Intrinsics.checkParameterIsNotNull(settings, "$receiver");
                Intrinsics.checkParameterIsNotNull(change, "change");
                return settings.copy(settings.batteryFull, settings.sessionStarted,
                        change instanceof ChargeSessionNotificationsSettings.Mode.On, settings.sessionInterrupt);
            }
            Intrinsics.checkParameterIsNotNull(settings, "$receiver");
            Intrinsics.checkParameterIsNotNull(change, "change");
            return settings.copy(settings.batteryFull,
                    change instanceof ChargeSessionNotificationsSettings.Mode.On, settings.sessionStopped, settings.sessionInterrupt);
        }
        Intrinsics.checkParameterIsNotNull(settings, "$receiver");
        Intrinsics.checkParameterIsNotNull(change, "change");
        return settings.copy(change instanceof ChargeSessionNotificationsSettings.Mode.On,
                settings.sessionStarted, settings.sessionStopped, settings.sessionInterrupt);
    }

    /**
     * super(2) records the arity of two for the Kotlin function type.
     */
    public RatingChangeReducer(int variant) {
        super(2);
        this.variant = variant;
    }
}
