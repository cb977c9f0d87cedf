/*
 * Stores and reads a customer's company code through CompanyCodeUserDao, turning stored pairs into
 * a ProviderState.
 */
package app.repository

import app.charging.dao.CompanyCodeUserDao
import app.charging.session.CompanyCode
import app.charging.session.CustomerId
import app.charging.session.ProviderState
import entity.model.CompanyCodeEntity
import entity.model.CustomerCompanyPair
import entity.model.CustomerIdEntity
import app.subscription.countries.CompanyCodeUserRepository
import io.reactivex.Completable
import io.reactivex.Observable

class CompanyCodeUserRepositoryImpl(
    private val companyCodeUserDao: CompanyCodeUserDao
) : CompanyCodeUserRepository {

    override fun saveCompanyCode(
        companyCode: CompanyCode,
        customerId: CustomerId
    ): Completable = Completable.fromCallable {
        // Runs inside fromCallable, so the insert happens on each subscription rather than when
        // saveCompanyCode is called. A thrown exception reaches subscribers as an error.
        companyCodeUserDao.insert(
            CustomerCompanyPair(
                customerId.value.run(::CustomerIdEntity),
                CompanyCodeEntity(
                    companyCode.value,
                    companyCode.providerId
                )
            )
        )
    }

    override fun observeCompanyCode(customerId: CustomerId): Observable<ProviderState> {
        // Only the first stored pair for the customer decides the provider, as handled in
        // FirstCompanyCodeMapper.
        return companyCodeUserDao
            .getByCustomerId(customerId.run { CustomerIdEntity(value) })
            .map(FirstCompanyCodeMapper)
            .toObservable()
    }

    companion object
}
