package app.chargepoint.usecase;

import app.items.query.ChargePointConfigurationRepository;
import g.a.c.a.b.Settings;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.Objects;

/**
 * UseCase Class for Charge Point Connection with Configuration Implementations
 */
public final class ConnectionWithConfigUseCase implements ConnectionStateUseCase {
    /**
     * Supplies the connection events that drive this stream.
     */
    public final ConnectionRepository connectionRepository;
    /**
     * Used only when a connection is established, to load the configuration first.
     */
    public final ChargePointConfigurationRepository configurationRepository;

    public ConnectionWithConfigUseCase(ConnectionRepository chargePointConnectionRepository, ChargePointConfigurationRepository chargePointConfigurationRepository) {
        x1.m.b.i.d(chargePointConnectionRepository, "chargePointConnectionRepository");
        x1.m.b.i.d(chargePointConfigurationRepository, "chargePointConfigurationRepository");
        this.connectionRepository = chargePointConnectionRepository;
        this.configurationRepository = chargePointConfigurationRepository;
    }

    @Override
    public Observable<PaymentEvent> invoke() {
        // Forces Settings to initialize; its value is otherwise unused here.
        Objects.requireNonNull(Settings.INSTANCE);
        // flatMapSingle maps each event into an inner stream, and the results keep the order the inner
        // streams produce.
        Observable observable = connectionRepository.observeConnection()
                .flatMapSingle(new Function() {
                    @Override
                    public Object apply(Object obj) {
                        PaymentEvent event = (PaymentEvent) obj;
                        x1.m.b.i.d(event, "it");
                        Single result;
                        // Only Established waits for the configuration; every other event is
                        // passed on at once.
                        if (x1.m.b.i.a(event, PaymentEvent.Terminal.Dormant.INSTANCE)) {
                            // load the configuration first, then pass the event on
                            Single configuration = ConnectionWithConfigUseCase.this.configurationRepository.fetchFirmware();
                            // A null from fetchFirmware() throws here, ending the stream with
                            // an error.
                            Objects.requireNonNull(configuration);
                            // The event is emitted only after the configuration load completes. If
                            // the load fails, the event is never emitted and the error travels
                            // downstream.
                            result = configuration.ignoreElement().andThen(Single.just(event));
                        } else {
                            // Wrapped as a single-item stream so both branches return the same
                            // type.
                            result = Single.just(event);
                        }
                        return result;
                    }
                });
        x1.m.b.i.c(observable, "chargePointConnectionRep\u2026      }\n                }");
        return observable;
    }
}
