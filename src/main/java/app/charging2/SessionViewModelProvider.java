/*
 * Creates a new StartSessionPresenter on each get by calling get on its eight fields and passing
 * the results in declaration order, with no caching between calls.
 */
package app.charging2;

import app.account.DeliveryOptions;
import app.account.ReportSubmitter;
import app.chargecard.LanleViaSource;
import app.charging.events.EventTracker;
import app.charging.tariff.ChargeCardItemMapper;
import app.error2.ErrorHandlingTransformers;
import app.scheduler.SchedulerPair;
import app.time.duration.EvseId;

public final class SessionViewModelProvider implements w1.a.a {
    /**
     * Yields an EventTracker, the presenter's first argument.
     */
    public final w1.a.a<EventTracker> sessionProvider;
    public final w1.a.a<ErrorHandlingTransformers> errorHandlingTransformers;
    /**
     * Yields the SchedulerPair, passed third.
     */
    public final w1.a.a<SchedulerPair> schedulerPair;
    public final w1.a.a<DeliveryOptions> deliveryOptions;
    public final w1.a.a<ReportSubmitter> reportSubmitter;
    public final w1.a.a<LanleViaSource> lanleViaSource;
    /**
     * Yields the EvseId, passed seventh.
     */
    public final w1.a.a<EvseId> evseId;
    /**
     * Yields the ChargeCardItemMapper, passed last.
     */
    public final w1.a.a<ChargeCardItemMapper> chargeCardItemMapper;

    public SessionViewModelProvider(w1.a.a<EventTracker> sessionProvider, w1.a.a<ErrorHandlingTransformers> errorHandlingTransformers, w1.a.a<SchedulerPair> schedulerPair, w1.a.a<DeliveryOptions> deliveryOptions, w1.a.a<ReportSubmitter> reportSubmitter, w1.a.a<LanleViaSource> lanleViaSource, w1.a.a<EvseId> evseId, w1.a.a<ChargeCardItemMapper> chargeCardItemMapper) {
        this.sessionProvider = sessionProvider;
        this.errorHandlingTransformers = errorHandlingTransformers;
        this.schedulerPair = schedulerPair;
        this.deliveryOptions = deliveryOptions;
        this.reportSubmitter = reportSubmitter;
        this.lanleViaSource = lanleViaSource;
        this.evseId = evseId;
        this.chargeCardItemMapper = chargeCardItemMapper;
    }

    /**
     * Each call reads all eight fields in the same order. If those sources hand out new objects
     * each time, two presenters share none of them.
     */
    @Override
    public Object get() {
        return new StartSessionPresenter(this.sessionProvider.get(), this.errorHandlingTransformers.get(), this.schedulerPair.get(), this.deliveryOptions.get(), this.reportSubmitter.get(), this.lanleViaSource.get(), this.evseId.get(), this.chargeCardItemMapper.get());
    }
}
