/*
 * Creates a new ChargeCardPresenter on every get call by calling get on each of its seven fields
 * and passing the results in field order. The fields are final and set only in the constructor, so
 * each get reads the same sources and passes on whatever they return at that moment.
 */
package app.charging2;

import app.chargecard.ChargeCardLoader;
import app.chargecard.LanleViaSource;
import app.chargecard.ChargePointRepository;
import app.chargecard.SelectedChargeCardRemover;
import app.charging.events.EventTracker;

public final class HistoryPresenterProvider implements w1.a.a {

    /**
     * Yields the Scheduler that becomes ChargeCardPresenter's first argument.
     */
    public final w1.a.a<io.reactivex.Scheduler> lanleViaProvider;
    /**
     * Yields the Scheduler that becomes the second argument.
     */
    public final w1.a.a<io.reactivex.Scheduler> historyProvider;
    public final w1.a.a<LanleViaSource> lanleViaSourceProvider;
    public final w1.a.a<SelectedChargeCardRemover> selectedChargeCardRemoverProvider;
    public final w1.a.a<ChargePointRepository> chargePointRepositoryProvider;
    public final w1.a.a<ChargeCardLoader> chargeCardLoaderProvider;
    /**
     * Yields the EventTracker, which is passed last.
     */
    public final w1.a.a<EventTracker> eventTrackerProvider;

    /**
     * The first two parameters share the type w1.a.a<io.reactivex.Scheduler>, so swapping them compiles without
     * error; their order must match the ChargeCardPresenter constructor.
     */
    public HistoryPresenterProvider(w1.a.a<io.reactivex.Scheduler> lanleViaProvider, w1.a.a<io.reactivex.Scheduler> historyProvider, w1.a.a<LanleViaSource> lanleViaSourceProvider, w1.a.a<SelectedChargeCardRemover> selectedChargeCardRemoverProvider, w1.a.a<ChargePointRepository> chargePointRepositoryProvider, w1.a.a<ChargeCardLoader> chargeCardLoaderProvider, w1.a.a<EventTracker> eventTrackerProvider) {
        this.lanleViaProvider = lanleViaProvider;
        this.historyProvider = historyProvider;
        this.lanleViaSourceProvider = lanleViaSourceProvider;
        this.selectedChargeCardRemoverProvider = selectedChargeCardRemoverProvider;
        this.chargePointRepositoryProvider = chargePointRepositoryProvider;
        this.chargeCardLoaderProvider = chargeCardLoaderProvider;
        this.eventTrackerProvider = eventTrackerProvider;
    }

    /**
     * No instance is cached here, so two get calls build two separate presenters.
     */
    @Override
    public Object get() {
        // Arguments are passed in constructor order; lanleViaProvider comes before
        // historyProvider.
        return new ChargeCardPresenter(this.lanleViaProvider.get(), this.historyProvider.get(), this.lanleViaSourceProvider.get(), this.selectedChargeCardRemoverProvider.get(), this.chargePointRepositoryProvider.get(), this.chargeCardLoaderProvider.get(), this.eventTrackerProvider.get());
    }
}
