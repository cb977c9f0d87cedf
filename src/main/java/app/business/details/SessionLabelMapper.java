/*
 * Rx mapper that uses an incoming Long only as a signal. For each one it builds a label for the
 * active charging session: the localized active_session string, a colon, and the session's
 * formatted duration, wrapped in Optional.Some.
 */
package app.business.details;

import android.content.res.Resources;

import androidx.annotation.NonNull;

import app.charging.items.NamedItem;
import app.booking.support.DurationFormatter;
import app.charging.session.ChargingSession;
import app.optional.Optional;

import com.brinobex.businessapp.R;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class SessionLabelMapper<T, R> implements Function<Long, Optional<? extends NamedItem>> {
    public final Resources resources;
    public final DurationFormatter sessionFormatter;
    public final ChargingSession.Status.Active sessionRepository;

    public SessionLabelMapper(
            final Resources resources,
            final DurationFormatter sessionFormatter,
            final ChargingSession.Status.Active sessionRepository) {
        this.resources = resources;
        this.sessionFormatter = sessionFormatter;
        this.sessionRepository = sessionRepository;
    }

    @NonNull
    @Override
    public Optional<? extends NamedItem> apply(final Long it) {
        // Only the null check reads the Long. The duration is read from the session on every call,
        // so each emission reflects the session's current length.
        Intrinsics.checkNotNullParameter(it, "it");
        @NonNull final String charging = resources.getString(com.brinobex.businessapp.R.string.active_session);
        // Joins with "%s: %s". For example, a resource text Active and a formatted duration 1:05
        // give Active: 1:05.
        @NonNull final String label =
                String.format(
                        "%s: %s",
                        charging,
                        sessionFormatter.formatDuration(sessionRepository.getDuration()));
        // Always Some and never None, so every input produces a label downstream.
        return new Optional.Some<>(new NamedItem(label));
    }
}
