package app.addbankaccount;

import app.charging.events.EventTracker;
import app.network.result.PlaceAutoCompleteSource;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class SearchQueryMapper<T, R> implements Function {
    public final SearchFragment owner;

    public SearchQueryMapper(final SearchFragment searchFragment) {
        owner = searchFragment;
    }

    @Override
    public Object apply(Object obj) {
        CharSequence charSequence = (CharSequence) obj;
        Intrinsics.checkNotNullParameter(charSequence, "query");
        // For example, the query "ca" records event ("search", "search", "ca"), while "" records
        // nothing.
        if (charSequence.length() > 0) {
            EventTracker eventTracker = owner.analytics;
            if (eventTracker == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appAnalytics");
            }
            eventTracker.trackEvent("search", "search", charSequence.toString());
        }
        PlaceAutoCompleteSource placeAutoCompleteSource = owner.placeAutoCompleteSource;
        if (placeAutoCompleteSource == null) {
            Intrinsics.throwUninitializedPropertyAccessException("autoComplete");
        }
        // Both analytics and the autocomplete source must be set on the fragment before the first
        // query; a missing source throws.
        return placeAutoCompleteSource.autocomplete(charSequence.toString(), null);
    }
}
