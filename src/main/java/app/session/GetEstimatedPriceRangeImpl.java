/*
 * Streams the estimated price range from the preference repository. It passes the stream to
 * Outlines.threadChecked with this class's name as the tag.
 */
package app.session;

import app.charging.session.RangeValues;
import app.subscription.countries.PreferenceRepository;
import app.account.CustomerDetailsStream;
import app.guard.SubscriptionGuard;
import app.tools.outline.support.Outlines;
import io.reactivex.Observable;

public final class GetEstimatedPriceRangeImpl implements CustomerDetailsStream {
    public final PreferenceRepository preferenceRepository;
    public final SubscriptionGuard checkThread;

    @Override
    public Observable<RangeValues> stream() {
        // No transformation is applied, so each RangeValues emitted by observeRange reaches
        // subscribers as it is.
        Observable<RangeValues> observable = preferenceRepository.observeRange();
        return Outlines.threadChecked(checkThread, "GetEstimatedPriceRangeImpl", observable,
                "repository.getEstimatedR…stimatedPriceRangeImpl\"))");
    }

    public GetEstimatedPriceRangeImpl(PreferenceRepository repository, SubscriptionGuard checkThread) {
        x1.m.b.i.d(repository, "repository");
        x1.m.b.i.d(checkThread, "checkThread");
        this.preferenceRepository = repository;
        this.checkThread = checkThread;
    }
}
