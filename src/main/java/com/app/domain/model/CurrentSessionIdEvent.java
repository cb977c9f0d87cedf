/*
 * Models a two-case event about the followed session id; the private constructor keeps the two
 * nested classes as the only subtypes, and Unchanged is one shared instance.
 */
package com.app.domain.model;

import app.time.duration.SessionId;

/**
 * A change to the id of the session being followed: Updated carries the new id, Unchanged keeps
 * the stored one.
 */
public abstract class CurrentSessionIdEvent {

    private CurrentSessionIdEvent() {
    }

    public static final class Updated extends CurrentSessionIdEvent {
        public final SessionId id;

        public Updated(SessionId id) {
            this.id = id;
        }
    }

    public static final class Unchanged extends CurrentSessionIdEvent {
        public static final Unchanged INSTANCE = new Unchanged();

        private Unchanged() {
        }
    }
}
