/*
 * Maps a provider result to an Observable of results. A valid result first saves a CompanyCode for
 * the current user, built from the stored company code and the result's provider id, and then
 * re-emits that same result. Any other result is re-emitted at once. Because andThen emits the
 * result only after the update finishes, a failed update ends the stream with that error instead
 * of the result.
 */
package app.business.details;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import app.charging.session.CompanyCode;
import app.charging.events.ProviderSource.ProviderResult;

public final class CompanyCodeMapper implements Function<ProviderResult, Observable<? extends ProviderResult>> {

    public final CompanyCodeViewModel repository;

    public final String companyCode;

    public CompanyCodeMapper(CompanyCodeViewModel repository, String companyCode) {
        this.repository = repository;
        this.companyCode = companyCode;
    }

    @Override
    public Observable<? extends ProviderResult> apply(ProviderResult result) {
        Observable<? extends ProviderResult> mappedStream;
        if (result instanceof ProviderResult.Valid) {
            ProviderResult.Valid validProvider = (ProviderResult.Valid) result;

            mappedStream = repository.setCompanyCodeForCurrentUser.updateCompanyCode(new CompanyCode(
                    this.companyCode,
                    validProvider.getProviderId()
            )).andThen(
                    Observable.just(result)
            );
        } else {
            mappedStream = Observable.just(result);
        }

        return mappedStream;
    }
}
