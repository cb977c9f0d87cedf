/*
 * Saves a list of favourite ids to the preference repository, deferring the call until the
 * returned Completable is subscribed.
 */
package app.session;

import app.subscription.countries.PreferenceRepository;
import app.account.SetFavouritesUseCase;

import io.reactivex.Completable;
import io.reactivex.internal.operators.completable.CompletableDefer;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class FavouritesSaver implements SetFavouritesUseCase {
    public final PreferenceRepository preferenceRepository;

    public FavouritesSaver(PreferenceRepository preferenceRepository) {
        Intrinsics.checkNotNullParameter(preferenceRepository, "preferenceRepository");
        this.preferenceRepository = preferenceRepository;
    }

    @Override
    public Completable save(final List<Long> list) {
        Intrinsics.checkNotNullParameter(list, "favourites");
        Callable supplier = new Callable() {
            @Override
            public Object call() {
                return FavouritesSaver.this.preferenceRepository.saveFavourites(list);
            }
        };
        // CompletableDefer calls saveFavourites on each subscription rather than when save is
        // called, so subscribing twice saves twice. The same list reference is passed each time,
        // so changes made to the list before subscribing are what gets saved.
        Completable completable = new CompletableDefer(supplier);
        Intrinsics.checkNotNullExpressionValue(completable, "Completable.defer {\n    …tes(favourites)\n        }");
        return completable;
    }
}
