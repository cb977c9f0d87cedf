package app.session;

import app.charging.session.ProviderState;
import io.reactivex.Observable;

/**
 * Creates stream of company codes.
 */
public interface CompanyCodeProvider {
    /**
     * Each call may build a new stream; callers subscribe to get updates.
     */
    Observable<ProviderState> get();
}
