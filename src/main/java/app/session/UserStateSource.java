/*
 * Holds the inputs StreamInitializer reads: the card source, the session stream and the pull
 * consumer. The shared stream is not built in the constructor. cachedStreamLazy builds it on the
 * first read of its value and returns that same Observable afterwards.
 */
package app.session;

import app.account.GetUserUseCase;
import app.chargecard.LanleViaSource;
import app.charging.session.Result;
import app.charging.session.SessionEntity;
import app.time.duration.AuthId;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The sessions of the user's charge cards. The stream is built once (StreamInitializer) and
 * shared: every new non-empty list of card ids is pulled, and the session results for them follow.
 */
public final class UserStateSource {
    public final GetUserUseCase getUser;
    public final LanleViaSource lanleViaSource;
    public final Observable<Result<List<SessionEntity>>> sessionStream;
    public final Consumer<List<AuthId>> pull;
    /**
     * The initializer captures this before construction ends. It reads the fields only on first
     * access, by which time all of them are assigned.
     */
    public final Lazy<Observable<Result<List<SessionEntity>>>> cachedStreamLazy;

    public UserStateSource(GetUserUseCase getUser, LanleViaSource lanleViaSource, Observable<Result<List<SessionEntity>>> sessionStream, Consumer<List<AuthId>> pull) {
        this.getUser = getUser;
        this.lanleViaSource = lanleViaSource;
        this.sessionStream = sessionStream;
        this.pull = pull;
        this.cachedStreamLazy = LazyKt.lazy(new StreamInitializer(this));
    }
}
