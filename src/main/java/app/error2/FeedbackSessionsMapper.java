package app.error2;

import app.optional.Optional;

/**
 * Reads feedbackSessionsBeforePrompt from a config. The fallback of 5 for None matches the local
 * default set in FirebaseRemoteConfigSource.
 */
public final class FeedbackSessionsMapper<T, R> implements v1.c.h0.k {
    public static final FeedbackSessionsMapper INSTANCE = new FeedbackSessionsMapper();

    public FeedbackSessionsMapper() {
    }

    @Override
    public Object apply(Object o) {
        Optional it = (Optional) o;
        x1.m.b.i.d(it, "it");
        if (it instanceof Optional.Some) {
            return Integer.valueOf((int) ((g.i.e.u.g_2) ((Optional.Some) it).value).b("feedbackSessionsBeforePrompt"));
        }
        if (x1.m.b.i.a(it, Optional.None.INSTANCE)) {
            return 5;
        }
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
