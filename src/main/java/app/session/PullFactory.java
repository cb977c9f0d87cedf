/*
 * Builds a new PullTaskStream on each get() call from the pulled backend status stream and the
 * pull action. Both providers are resolved at that moment and passed in constructor order.
 */
package app.session;

import app.charging.session.BackendStatusEntity;
import io.reactivex.Observable;
import javax.inject.Provider;

/**
 * Creates instance of {@link PullTaskStream}.
 */
public final class PullFactory implements Provider {
    public final Provider<Observable<BackendStatusEntity>> pulledStream;
    public final Provider<PullAction> pull;

    public PullFactory(Provider<Observable<BackendStatusEntity>> pulledStream, Provider<PullAction> pull) {
        this.pulledStream = pulledStream;
        this.pull = pull;
    }

    @Override
    public Object get() {
        return new PullTaskStream(pulledStream.get(), pull.get());
    }
}
