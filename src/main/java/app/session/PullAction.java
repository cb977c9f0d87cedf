/*
 * Declares a pull operation that takes a session id and a boolean and returns a Completable.
 */
package app.session;

import app.time.duration.SessionId;
import io.reactivex.Completable;
import kotlin.jvm.functions.Function2;

public interface PullAction extends Function2<SessionId, Boolean, Completable> {}
