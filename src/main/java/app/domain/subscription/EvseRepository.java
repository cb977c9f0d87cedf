package app.domain.subscription;

import app.charging.session.BackendProvider;
import app.time.duration.EvseId;

import io.reactivex.Single;

/**
 * Looks up EVSEs for the selected backend provider.
 */
public interface EvseRepository {

    /**
     * The EVSE id that a scanned QR code value stands for.
     */
    Single<EvseId> getEvseIdByQrCode(String rawValue, BackendProvider providerForApp);
}
