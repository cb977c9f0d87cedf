/*
 * Exposes the backend's countries list as an Observable. defer builds a fresh CountriesRequest
 * pipeline for each subscriber, so every subscription sends its own request instead of sharing
 * one.
 */
package app.repository;

import app.backend.api.BackendApi;
import app.subscription.countries.CountriesSource;

import io.reactivex.Observable;

/**
 * The countries the backend serves (name, postal code rules, payment methods, token delivery),
 * fetched anew on each subscription and mapped by CountriesMapper.
 */
public final class CountriesRepositoryImpl implements CountriesSource {
    public final BackendApi endpoint;

    public CountriesRepositoryImpl(BackendApi endpoint) {
        this.endpoint = endpoint;
    }

    @Override
    public Observable<CountriesSource.CountriesResult> observeCountries() {
        return Observable.defer(new CountriesRequest(this));
    }
}
