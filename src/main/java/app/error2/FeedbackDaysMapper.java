/*
 * Turns each optional remote config emission into the feedbackDaysSinceLastPrompt integer. With a
 * config present it reads the long value and narrows it to int; without one it returns 60, the
 * same value FirebaseRemoteConfigSource registers as the default. One shared INSTANCE is used.
 */
package app.error2;

import app.optional.Optional;
import io.reactivex.functions.Function;

public final class FeedbackDaysMapper<T, R> implements Function {
    public static final FeedbackDaysMapper INSTANCE = new FeedbackDaysMapper();

    public FeedbackDaysMapper() {
    }

    @Override
    public Object apply(Object o) {
        Optional it = (Optional) o;
        x1.m.b.i.d(it, "it");
        if (it instanceof Optional.Some) {
            // The (int) cast keeps only the low 32 bits, so a long outside the int range wraps.
            return Integer.valueOf((int) ((com.google.firebase.remoteconfig.FirebaseRemoteConfig) ((Optional.Some) it).value).getLong("feedbackDaysSinceLastPrompt"));
        }
        if (x1.m.b.i.a(it, Optional.None.INSTANCE)) {
            return 60;
        }
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
