/*
 * Stores a company code and reports completion as a Completable.
 */
package app.session;

import app.charging.session.CompanyCode;

public interface CompanyCodeUpdater {
    io.reactivex.Completable updateCompanyCode(CompanyCode companyCode);
}
