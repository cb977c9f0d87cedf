/*
 * Keeps a country list filtered by a search query. Countries from the source are mapped into
 * optional item lists, combined with the latest query, filtered by display name and posted to
 * LiveData. The query relay starts empty, so the full list is posted as soon as countries arrive.
 * The single subscription is made in the constructor and held in the disposables until onCleared.
 */
package app.business.details;

import android.app.Application;
import android.content.res.Resources;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.backend.mapping.CountryNameLookup;
import app.ext.common.CommonExtensionsKt;
import app.optional.Optional;
import app.rx.RxSubscribe;
import app.subscription.countries.CountriesSource;

import com.jakewharton.rxrelay2.BehaviorRelay;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.rxkotlin.DisposableKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class CountrySearchViewModel extends ViewModel implements RxSubscribe {
    /**
     * DEFAULT_VALUE is set to 0 in the static block below.
     */
    public static final int DEFAULT_VALUE;
    public boolean isSearching;
    public final Scheduler scheduler;
    public final CountriesSource countriesRepository;
    public final CountryNameLookup toCountryDisplayName;
    public final CompositeDisposable disposables;
    public final Resources resources;
    public final MutableLiveData<List<CountryItem>> countries;
    public final MutableLiveData<CountryItem> selectedCountry;
    /**
     * Holds the latest query. As a BehaviorRelay it replays that query to the combine below.
     */
    public final BehaviorRelay<String> queryRelay;

    static {
        DEFAULT_VALUE = 0;
    }

    public CountrySearchViewModel(Application app, Scheduler worker, CountriesSource countriesRepository,
            CountryNameLookup toCountryDisplayName) {
        super();
        scheduler = worker;
        this.countriesRepository = countriesRepository;
        this.toCountryDisplayName = toCountryDisplayName;
        disposables = new CompositeDisposable();
        resources = app.getResources();
        countries = new MutableLiveData<>();
        selectedCountry = new MutableLiveData<>();
        // The empty default lets combineLatest emit without waiting for a first query, since
        // combineLatest needs a value from both sources.
        queryRelay = BehaviorRelay.createDefault("");
        Observable countriesObservable = countriesRepository.observeCountries().map(new PostalCodeListMapper<>(this));
        // Each new country list or query recomputes the result from the latest value of both.
        Observable filteredCountries = Observable.combineLatest(countriesObservable, queryRelay.hide(), new BiFunction() {
            @Override
            public Object apply(Object o, Object o1) {
                Optional countries = (Optional) o;
                String query = (String) o1;
                // A blank query, such as "" or "  ", returns the countries unchanged.
                if (!StringsKt.isBlank(query)) {
                    if (countries instanceof Optional.Some) {
                        Iterable items = (Iterable) ((Optional.Some) countries).value;
                        ArrayList list = new ArrayList<>();
                        for (Object item : items) {
                            // The match is a case-insensitive substring test, so the query "LAND"
                            // keeps "Poland" and "Iceland".
                            if (StringsKt.contains(((CountryItem) item).displayName, query, true)) {
                                list.add(item);
                            }
                        }
                        countries = new Optional.Some<>(list);
                    } else {
                        // None stays None, and any other Optional subtype throws
                        // NoWhenBranchMatchedException.
                        if (!(countries instanceof Optional.None)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        countries = Optional.None.INSTANCE;
                    }
                }
                return countries;
            }
        });
        final class UpdateCountries extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                Optional result = (Optional) o;
                // postValue hands the value over to the main thread, because the subscription may
                // run on the worker scheduler.
                if (result instanceof Optional.Some) {
                    ((MutableLiveData) CountrySearchViewModel.this.countries).postValue(((Optional.Some) result).value);
                } else if (result instanceof Optional.None) {
                    // For None, null is posted, which clears the list for observers.
                    CountrySearchViewModel.this.countries.postValue(null);
                }
                return Unit.INSTANCE;
            }

            public UpdateCountries() {
                super(1);
            }
        }
        // mask 14: onError, onComplete and scheduler keep their defaults
        DisposableKt.addTo(subscribeObservable(filteredCountries, new UpdateCountries(), RxSubscribe.Defaults.throwOnError,
                RxSubscribe.Defaults.noOpAction, getMainThreadScheduler()), disposables);
    }

    @Override
    public Scheduler getMainThreadScheduler() {
        // Returns the worker scheduler passed to the constructor, so the constructor's
        // subscription is scheduled on it.
        return scheduler;
    }

    @Override
    public <T> Disposable subscribeObservable(Observable<T> $this$subscribeBy, Function1<? super T, Unit> onNext,
            Function1<? super Throwable, Unit> onError, Function0<Unit> onComplete, Scheduler scheduler) {
        // Each subscribe method hands its callbacks and scheduler to
        // CommonExtensionsKt.subscribeBy.
        return CommonExtensionsKt.subscribeBy($this$subscribeBy, onNext, onError, onComplete, scheduler);
    }

    @Override
    public <T> Disposable subscribeMaybe(Flowable<T> $this$subscribeBy, Function1<? super T, Unit> onNext,
            Function1<? super Throwable, Unit> onError, Function0<Unit> onComplete, Scheduler scheduler) {
        return CommonExtensionsKt.subscribeBy($this$subscribeBy, onNext, onError, onComplete, scheduler);
    }

    @Override
    public void onCleared() {
        // Disposing ends the combined country and query subscription once the view model is
        // cleared.
        disposables.dispose();
    }

    @Override
    public <T> Disposable subscribeSingle(Single<T> $this$subscribeBy, Function1<? super T, Unit> onSuccess,
            Function1<? super Throwable, Unit> onError, Scheduler scheduler) {
        return CommonExtensionsKt.subscribeBy($this$subscribeBy, onSuccess, onError, scheduler);
    }
}
