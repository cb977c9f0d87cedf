/*
 * View model for place search. It turns two relays of view events into work and mirrors the
 * selected place as text. Each string pushed to placeSelectRelay is looked up with getPlace, and
 * its first result goes through place callbacks that wrap a SearchPlaceHandler. A failed lookup
 * ends as Unit. Each Unit on clearHistoryRelay runs clearHistoryPlaces once. Separately, the
 * selected-place stream is read and its value posted to selectedTextData, or an empty string when
 * nothing is selected. All three subscriptions are built in the constructor.
 */
package app.business.details;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.charging.model.PlaceSource;
import app.ext.common.CommonExtensionsKt;
import app.place.usecase.AddHistoryPlace;
import app.place.usecase.ClearHistoryPlaces;
import app.place.usecase.GetPlace;
import app.load.response.StrictFlags;
import app.optional.Optional;
import app.error2.ViewComposers;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.dev.ILogger;
import com.brinobex.domain.search.model.Place;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchViewModel extends BaseViewModel
{
    /**
     * Input for place picks: each string is passed to getPlace.observePlace. PublishRelay does not
     * replay, so a value accepted while nothing is subscribed is lost.
     */
    @NonNull
    public final PublishRelay<String> placeSelectRelay;
    /**
     * Input for clear-history clicks; the Unit value carries no data.
     */
    @NonNull
    public final PublishRelay<Unit> clearHistoryRelay;

    @NonNull
    public final GetPlace getPlace;
    @NonNull
    public final ClearHistoryPlaces clearHistoryPlaces;
    @NonNull
    public final AddHistoryPlace addHistoryPlace;
    @NonNull
    public final PlaceSource selectedPlace;

    @NonNull
    public final Scheduler worker;
    @NonNull
    public final Scheduler ui;
    public final boolean debug;
    @NonNull
    public final ILogger logger;
    @NonNull
    public final String tag;

    @NonNull
    public final MutableLiveData<String> selectedTextData;
    @NonNull
    public final LiveData<String> selectedText;

    public SearchViewModel(
            @NonNull final Application app,
            @NonNull final GetPlace getPlace,
            @NonNull final ClearHistoryPlaces clearHistoryPlaces,
            @NonNull final AddHistoryPlace addHistoryPlace,
            @NonNull final PlaceSource selectedPlace,
            @NonNull final ViewComposers viewComposers,
            @NonNull final Scheduler worker,
            @NonNull final Scheduler ui)
    {
        super(app);
        this.getPlace = getPlace;
        this.clearHistoryPlaces = clearHistoryPlaces;
        this.addHistoryPlace = addHistoryPlace;
        this.selectedPlace = selectedPlace;
        this.worker = worker;
        this.ui = ui;
        // Read once at construction, so later changes to the flag are not seen.
        debug = StrictFlags.enabled;
        logger = CommonExtensionsKt.logger;
        // Appends this instance's hashCode in hex, for example SearchViewModel@1b6d3586, so log
        // lines from separate instances can be told apart.
        tag = "SearchViewModel@" + Integer.toHexString(hashCode());

        placeSelectRelay = PublishRelay.create();
        clearHistoryRelay = PublishRelay.create();

        selectedTextData = new MutableLiveData<>();
        // Holds the same object as selectedTextData, exposed under the read-only LiveData type for
        // observers.
        selectedText = selectedTextData;

        @SuppressWarnings("unchecked")
        final Observable onPlaceSelect =
                placeSelectRelay
                .compose(viewComposers.a())
                .flatMapSingle(
                        new Function()
                        {
                            @NonNull @Override
                            public Object apply(@NonNull final Object o)
                            {
                                // flatMapSingle runs lookups concurrently and merges their
                                // results, so a slow lookup does not block a later pick.
                                final String s = (String) o;
                                Intrinsics.checkNotNullParameter(s, "s");
                                // firstOrError takes only the first emission; an empty place
                                // stream becomes NoSuchElementException. Callbacks then run on ui,
                                // and after observeOn(worker) the error callback and Unit mapping
                                // run on the worker. onErrorReturnItem turns any failure into
                                // Unit, so the outer stream never ends on a bad pick. Each
                                // callback gets its own SearchPlaceHandler around this same view
                                // model.
                                return getPlace
                                        .observePlace(s)
                                        .firstOrError()
                                        .observeOn(ui)
                                        .doOnSuccess(new PlaceConsumer<>(new SearchPlaceHandler(SearchViewModel.this)))
                                        .flatMap((Function) new PlaceAddressMapper<>(new SearchPlaceHandler(SearchViewModel.this)))
                                        .observeOn(worker)
                                        .doOnError(new PlaceErrorConsumer<>(new SearchPlaceHandler(SearchViewModel.this)))
                                        .map(UnitPlaceMapper.instance)
                                        .onErrorReturnItem(Unit.INSTANCE);
                            }
                        });

        v1.c.l0.a.b(v1.c.n0.a.e(onPlaceSelect, null, null, null, 7), disposables);

        // Uses the same shape as place selection: each Unit maps to one run of the clear use case.
        // Its return value is cast to a Single.
        @SuppressWarnings("unchecked")
        final Observable onClearHistoryClick =
                clearHistoryRelay
                .compose(viewComposers.a())
                .flatMapSingle(
                        new Function()
                        {
                            @NonNull @Override
                            public Object apply(@NonNull final Object a)
                            {
                                // Each clear event runs the clear use case once; a failure is
                                // absorbed so later clear events are still handled.
                                return ((Single) clearHistoryPlaces.invoke()).onErrorReturnItem(Unit.INSTANCE);
                            }
                        });

        v1.c.l0.a.b(v1.c.n0.a.e(onClearHistoryClick, null, null, null, 7), disposables);

        // subscribeOn moves subscription work to the worker wherever it sits in the chain.
        // observeOn delivers values on ui.
        final Observable<Optional<Place>> onSelectedPlaceChange =
                selectedPlace
                .getValue()
                .subscribeOn(this.worker)
                .observeOn(ui);

        v1.c.l0.a.b(
                v1.c.n0.a.e(
                        onSelectedPlaceChange,
                        this.new SelectedPlaceListener(),
                        IgnoreErrorHandler.INSTANCE,
                        null,
                        4),
                disposables);

    }

    /**
     * Hands the view model to the place lookup callbacks, which record, select or log each place.
     */
    public static final class SearchPlaceHandler
    {
        /**
         * Back-reference to the owning view model. Every lookup creates new handlers around this
         * same instance.
         */
        @NonNull
        public final SearchViewModel owner;

        public SearchPlaceHandler(@NonNull final SearchViewModel owner)
        {
            this.owner = owner;
        }
    }

    /**
     * Non-static inner class, so it writes to the enclosing view model's selectedTextData.
     */
    final class SelectedPlaceListener extends Lambda<Unit> implements Function1<Optional<? extends Place>, Unit>
    {
        SelectedPlaceListener()
        {
            super(1);
        }

        @NonNull
        @Override
        public Unit invoke(@NonNull final Optional<? extends Place> it)
        {
            // Some posts the place description. None posts an empty string so the shown text
            // clears. Any other Optional subtype posts nothing.
            if (it instanceof Optional.Some)
            {
                // The cast assumes the value is a Place. postValue lets this run on any thread.
                selectedTextData.postValue(((Place)((Optional.Some<?>)it).value).description.toString());
            }
            else if (it instanceof Optional.None)
            {
                selectedTextData.postValue("");
            }
            return Unit.INSTANCE;
        }
    }
}
