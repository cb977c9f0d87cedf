/*
 * Each invoke() wraps the session result stream in a map through the shared UsedEvseMapper,
 * emitting one UsedEvse per result. Nothing subscribes until the caller does.
 */
package app.session;

import io.reactivex.Observable;
import kotlin.jvm.functions.Function0;

public final class UsedEvseStream implements Function0<Observable<UsedEvse>> {
    public final Observable<SessionResult> sessionStream;

    public UsedEvseStream(Observable<SessionResult> sessionStream) {
        this.sessionStream = sessionStream;
    }

    @Override
    public Observable<UsedEvse> invoke() {
        Observable observable = sessionStream.map(UsedEvseMapper.INSTANCE);
        return observable;
    }
}
