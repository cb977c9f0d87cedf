package app.session;

import kotlin.jvm.functions.Function2;

/**
 * Gives the status updates of a session from the backend: invoked with the session id and whether
 * the first pull is to run at once (true) or after the pull delay (false), it returns an
 * Observable of StatusUpdates.StatusUpdate. Its implementers take both arguments as Object.
 */
public interface TaskStream extends Function2 {
}
