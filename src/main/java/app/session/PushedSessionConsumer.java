/*
 * A Consumer run for each pushed session id that reaches it. It pulls the session id given at
 * creation through the pull consumer held by the parent's parent.
 */
package app.session;

import app.time.duration.SessionId;
import io.reactivex.functions.Consumer;

/**
 * Pulls the session given at creation each time a push for it arrives.
 */
public final class PushedSessionConsumer<T> implements Consumer<SessionId> {
   public final PushedSessionSwitch parent;
   public final SessionId id;

   public PushedSessionConsumer(PushedSessionSwitch parent, SessionId id) {
      this.parent = parent;
      this.id = id;
   }

   @Override
   public final void accept(SessionId pushed) throws Exception {
      // An exception from pull is thrown on into the stream that calls this consumer.
      this.parent.parent.pull.accept(this.id);
   }
}
