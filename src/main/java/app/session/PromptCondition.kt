/*
 * Decides whether a prompt is due, from a session count checked against a threshold and from the
 * time elapsed since the last recorded prompt.
 */
package app.session

import app.optional.Optional
import app.time.duration.Instant
import io.reactivex.functions.BiFunction

class PromptCondition(
        private val lastPrompt: Optional<Instant>,
        private val sessionThreshold: Int
) : BiFunction<Int, Int, Boolean> {

    override fun apply(sessionsBeforePromptParam: Int, daysSinceLastPromptParam: Int): Boolean {
        val now = Instant(System.currentTimeMillis())
        // With no earlier prompt recorded, only the session count decides.
        val lastPromptInstant = (lastPrompt as? Optional.Some<Instant>)?.value
                ?: return sessionsBeforePromptParam < sessionThreshold
        // Elapsed value from the stored prompt instant up to the current system time.
        val daysSinceLastPrompt =
                lastPromptInstant
                        .let { now.durationSince(it) }
                        .value()
        // Both checks must pass; for example, with threshold 3 and a count of 3, the result is
        // false whatever the elapsed time.
        return sessionsBeforePromptParam < sessionThreshold
                && daysSinceLastPromptParam < daysSinceLastPrompt
    }
}
