/*
 * Maps the stream of transfer states from FirmwareUpdate to the screen's State2 values. observe
 * flattens each wrapped state through AuthEventMapper, which yields at most one screen state per
 * source state. A source state with no counterpart therefore produces nothing. State2 is closed by
 * its private constructor. Every variant but Progress is a singleton compared by identity, while
 * Progress compares by its two numbers.
 */
package app.firmware.update;

import app.optional.Required;

import io.reactivex.Observable;

/**
 * Turns the transfer states that FirmwareUpdate reads from the charger into the few states the
 * transmit screen shows: preparing, progress, finished (Cancelled), failed, or idle before any
 * update ran.
 */
public final class FirmwareUpdateController {

    public final FirmwareUpdate firmwareUpdate;

    public FirmwareUpdateController(FirmwareUpdate firmwareUpdate) {
        x1.m.b.i.d(firmwareUpdate, "firmwareUpdate");
        this.firmwareUpdate = firmwareUpdate;
    }

    /**
     * One screen state for each charger state that has one; states in the middle of a transfer
     * that carry no progress are skipped.
     */
    @SuppressWarnings("unchecked")
    public final Observable<State2> observe(Observable<Required<FirmwareUpdate.State2>> updates) {
        x1.m.b.i.d(updates, "updates");
        // flatMapMaybe lets the mapper return an empty Maybe, which emits nothing for that state.
        // An error from the source or the mapper ends the returned stream.
        return updates.flatMapMaybe(AuthEventMapper.INSTANCE);
    }

    /**
     * The private constructor means only the classes nested in this file can extend State2.
     */
    public static abstract class State2 {
        private State2() {
        }

        public static final class Idle extends State2 {
            public static final Idle INSTANCE = new Idle();

            private Idle() {
            }
        }

        public static final class Preparing extends State2 {
            public static final Preparing INSTANCE = new Preparing();

            private Preparing() {
            }
        }

        public static final class Progress extends State2 {
            public final int percentage;
            public final int secondsLeft;

            /**
             * No range is checked, so any int, even a negative one, is stored as given.
             */
            public Progress(int percentage, int secondsLeft) {
                this.percentage = percentage;
                this.secondsLeft = secondsLeft;
            }

            public final int getPercentage() {
                return this.percentage;
            }

            public final int getSecondsLeft() {
                return this.secondsLeft;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Progress)) {
                    return false;
                }
                Progress progress = (Progress) other;
                return this.percentage == progress.percentage && this.secondsLeft == progress.secondsLeft;
            }

            @Override
            public int hashCode() {
                // For example, Progress(40, 90) hashes to 40 * 31 + 90 = 1330. Equal pairs always
                // hash alike, as equals requires.
                return this.percentage * 31 + this.secondsLeft;
            }

            @Override
            public String toString() {
                return "Progress(percentage=" + this.percentage + ", secondsLeft=" + this.secondsLeft + ")";
            }
        }

        /**
         * Cancelled and Finished are separate singletons, so an instanceof or identity check
         * against one never matches the other.
         */
        public static final class Cancelled extends State2 {
            public static final Cancelled INSTANCE = new Cancelled();

            private Cancelled() {
            }
        }

        public static final class Finished extends State2 {
            public static final Finished INSTANCE = new Finished();

            private Finished() {
            }
        }

        public static final class Failed extends State2 {
            public static final Failed INSTANCE = new Failed();

            private Failed() {
            }
        }
    }
}
