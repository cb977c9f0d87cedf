/*
 * Records a marketing-consent choice for the current customer. setMarketingOption reads the first
 * customer value and returns Failed when it is missing. Otherwise it requests a token from
 * MarketingConsentApi and hands the TokenResult to a ConsentRegistrar built from this repository,
 * the option and the customer. The token request picks one of two credential sets from the native
 * library according to env, and URL-encodes each value before the call.
 */
package com.brinobex.data.repository

import app.backend.api.MarketingConsentApi
import app.charging.session.MarketingOptResult
import app.charging.session.OptPolicy
import app.load.response.ResponseState
import app.error2.UrlEncoder
import app.ext.common.mapResponse
import app.ext.common.networkCall
import app.optional.Optional
import app.optional.Required
import app.repository.ConsentRegistrar
import app.repository.TokenMapper
import app.scheduler.SchedulerProvider
import app.subscription.countries.CustomerDetailsRepository
import app.subscription.countries.MarketingOptRepository
import io.reactivex.Single

class MarketingOptRepositoryImpl(
    @JvmField internal val endpoint: MarketingConsentApi,
    @JvmField internal val schedulers: Optional<SchedulerProvider>,
    private val customerDetailsRepository: CustomerDetailsRepository,
    private val env: ResponseState
) :
    MarketingOptRepository {

    /**
     * Distinguishes a received token from the Empty case, and TokenMapper.mapper produces it from
     * the token response.
     */
    sealed class TokenResult {
        data class Token(val token: String) : TokenResult()
        object Empty : TokenResult()
    }

    /**
     * take(1).singleOrError() turns the customer stream into a Single, and if the stream completes
     * with no value, the result errors with NoSuchElementException.
     */
    override fun setMarketingOption(mktOption: OptPolicy): Single<MarketingOptResult> {
        return customerDetailsRepository.getCustomer()
            .take(1)
            .singleOrError()
            .flatMap { customer ->
                when (customer) {
                    Required.Missing -> Single.just(MarketingOptResult.Failed)
                    is Required.Present<*> -> requestToken()
                        .flatMap(ConsentRegistrar<Any, Any>(this, mktOption, customer) as io.reactivex.functions.Function<TokenResult, Single<MarketingOptResult>>)
                }
            }
    }

    private fun requestToken(): Single<TokenResult> =
        endpoint.requestToken(
            "password",
            when (env) {
                // EmptyResponse selects the getter without the Test suffix and LoadedResponse
                // selects the Test one, and the same split is repeated for all four values.
                ResponseState.EmptyResponse -> urlEncode(getMktClientId())
                ResponseState.LoadedResponse -> urlEncode(getMktClientIdTest())
            },
            when (env) {
                ResponseState.EmptyResponse -> urlEncode(getMktSecretKey())
                ResponseState.LoadedResponse -> urlEncode(getMktSecretKeyTest())
            },
            when (env) {
                // Undoes the encoding of @ so the value is sent with a literal @, while other
                // reserved characters stay encoded.
                ResponseState.EmptyResponse -> urlEncode(getMktEmail()).replace("%40", "@")
                ResponseState.LoadedResponse -> urlEncode(getMktEmailTest()).replace("%40", "@")
            },
            when (env) {
                ResponseState.EmptyResponse -> urlEncode(getMktPassword()).replace("%40", "@")
                ResponseState.LoadedResponse -> urlEncode(getMktPasswordTest()).replace("%40", "@")
            })
            .mapResponse()
            .networkCall(schedulers)
            .map(TokenMapper.mapper)

    fun urlEncode(str: String): String = UrlEncoder.encode(str)

    // Marketing API credentials are provided by the native library
    private external fun getMktClientId(): String

    /**
     * The Test getters are used only when env is LoadedResponse.
     */
    private external fun getMktClientIdTest(): String

    private external fun getMktEmail(): String

    private external fun getMktEmailTest(): String

    private external fun getMktPassword(): String

    private external fun getMktPasswordTest(): String

    private external fun getMktSecretKey(): String

    private external fun getMktSecretKeyTest(): String
}
