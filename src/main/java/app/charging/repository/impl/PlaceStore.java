/*
 * Backs place search with a ContentResolver: the history uri holds chosen places and the
 * suggestion uri holds autocomplete results. Each method wraps its work in an Observable or
 * Completable built from a callable or action, so no query or batch runs until subscription, and
 * it then runs on the subscriber's thread. Writes are collected into a list of
 * ContentProviderOperation and handed to CommonExtensionsKt.exec with the matching contract's
 * authority. Suggestion writes and clears end with a change notification on the suggestion query
 * uri so its observers can re-query.
 */
package app.charging.repository.impl;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.database.Cursor;

import app.charging.repository.PlaceSearchStore;
import app.charging.session.Coordinate;
import app.ext.common.CommonExtensionsKt;
import app.network.result.PlaceAutoComplete;
import app.provider.PlaceHistoryContract;
import app.provider.SuggestionContract;

import com.brinobex.domain.search.model.Place;

import io.reactivex.Observable;
import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.internal.operators.observable.ObservableFromCallable;

public final class PlaceStore implements PlaceSearchStore {
  public final ContentResolver contentResolver;
  public final PlaceHistoryContract historyContract;
  public final SuggestionContract suggestionContract;

  /**
   * Get a list of places
   */
  @Override
  public Observable<List<Place>> observePlaces() {
    Callable callable = new Callable() {
      @Override
      public Object call() {
        List<Place> list = new ArrayList<>();
        // Queries the history uri with PlaceProjection.COLUMNS and no selection or sort order, so
        // rows come back in the provider's default order.
        Cursor cursor = PlaceStore.this.contentResolver
            .query(PlaceStore.this.historyContract.contentUri(), PlaceStore.PlaceProjection.COLUMNS, null, null, null);
        // If query returns null, an empty list is emitted rather than an error.
        if (cursor != null) {
          if (cursor.moveToFirst()) {
            do {
              // Indexes follow PlaceProjection.COLUMNS: 0 is _id and is never read, 1 is id, 2
              // lat, 3 lng, 4 description.
              String id = cursor.getString(1);
              double latitude = cursor.getDouble(2);
              double longitude = cursor.getDouble(3);
              String description = cursor.getString(4);
              i.c(id, "id");
              i.c(description, "description");
              Place place =
                  new Place(new Coordinate(latitude, longitude), id, description);
              list.add(place);
            } while(cursor.moveToNext());
          }

          cursor.close();
        }
        // A cursor with no rows also ends here, with an empty list.
        return list;
      }
    };
    // The callable runs again on every subscription, so each subscriber reads the table afresh.
    ObservableFromCallable observable = new ObservableFromCallable(callable);
    i.c(observable, "Observable.fromCallable \u2026           list\n        }");

    return observable;

  }

  @Override
  public io.reactivex.Completable savePlaces(final List<Place> list) {
    i.d(list, "list");
    io.reactivex.internal.operators.completable.CompletableFromAction completable = new io.reactivex.internal.operators.completable.CompletableFromAction(new Action() {
      @Override
      public void run() {
        // The delete of the whole history uri is queued ahead of the inserts, so the stored
        // history is replaced by exactly the given list; an empty list leaves the history empty.
        ArrayList<ContentProviderOperation> batch = new ArrayList<>();
        ContentProviderOperation.Builder delete = ContentProviderOperation.newDelete(
            PlaceStore.this.historyContract.contentUri());
        batch.add(delete.build());
        Iterator<Place> iterator = list.iterator();

        while(iterator.hasNext()) {
          Place place = iterator.next();
          ContentProviderOperation.Builder builder = ContentProviderOperation
              .newInsert(PlaceStore.this.historyContract.contentUri());
          builder.withValue("id", place.id);
          builder.withValue("lat", place.coordinates.latitude);
          builder.withValue("lng", place.coordinates.longitude);
          builder.withValue("description", place.description);
          // Each row takes the time at which its own operation is built, so rows of one batch may
          // differ by a few milliseconds.
          builder.withValue("last_updated_millis", System.currentTimeMillis());
          ContentProviderOperation operation = builder.build();
          i.c(operation, "builder.build()");
          batch.add(operation);
        }

        CommonExtensionsKt
            .exec(PlaceStore.this.contentResolver, PlaceStore.this.historyContract
            .authority(), batch);
      }
    });
    i.c(completable, "Completable.fromAction {\u2026ority(), batch)\n        }");
    return completable;
  }

  @Override
  public io.reactivex.Completable clearPlaces() {
    io.reactivex.internal.operators.completable.CompletableFromAction completable = new io.reactivex.internal.operators.completable.CompletableFromAction(new Action() {
      @Override
      public void run() {
        ArrayList<ContentProviderOperation> batch = new ArrayList<>();
        // Deletes every row under the suggestion uri; the history rows are untouched.
        ContentProviderOperation.Builder delete = ContentProviderOperation
            .newDelete(PlaceStore.this.suggestionContract.contentUri());
        batch.add(delete.build());
        CommonExtensionsKt
            .exec(PlaceStore.this.contentResolver, PlaceStore.this.suggestionContract
            .authority(), batch);
        // With a null observer and syncToNetwork false, notifyChange only tells observers
        // registered on the suggestion query uri that its data changed.
        PlaceStore.this
            .contentResolver
            .notifyChange(PlaceStore.this.suggestionContract.suggestionQueryUri(),
                null, false
            );
      }
    });
    i.c(completable, "Completable.fromAction {\u2026.notifySearch()\n        }");
    return completable;
  }

  @Override
  public io.reactivex.Completable saveFilters(final List<PlaceAutoComplete> list) {
    i.d(list, "list");
    io.reactivex.internal.operators.completable.CompletableFromAction completable = new io.reactivex.internal.operators.completable.CompletableFromAction(new Action() {
      @Override
      public void run() {
        Iterable<PlaceAutoComplete> filters = list;
        // Unlike savePlaces, no delete is queued first, so suggestions are added to the rows
        // already stored instead of replacing them; an empty list still runs exec and sends the
        // notification.
        ArrayList<ContentProviderOperation> batch = new ArrayList<>();
        Iterator<PlaceAutoComplete> iterator = filters.iterator();
        while(iterator.hasNext()) {
          PlaceAutoComplete item = iterator.next();
          ContentProviderOperation.Builder builder1 = ContentProviderOperation
              .newInsert(PlaceStore.this.suggestionContract.contentUri());
          builder1.withValue("id", item.placeId);
          builder1.withValue("description", item.description);
          builder1.withValue("last_updated_millis", System.currentTimeMillis());
          ContentProviderOperation operation = builder1.build();
          i.c(operation, "builder.build()");
          batch.add(operation);
        }

        CommonExtensionsKt
            .exec(PlaceStore.this.contentResolver, PlaceStore.this.suggestionContract
            .authority(), batch);
        PlaceStore.this
            .contentResolver
            .notifyChange(PlaceStore.this.suggestionContract.suggestionQueryUri(),
                null, false
            );
      }
    });
    i.c(completable, "Completable.fromAction {\u2026.notifySearch()\n        }");
    return completable;
  }


  /**
   * Column list for the history query; observePlaces reads values by position in this array, so
   * reordering it means changing those indexes too.
   */
  public static final class PlaceProjection {
    public static final PlaceStore.PlaceProjection INSTANCE = new PlaceStore.PlaceProjection();
    public static final String[] COLUMNS = new String[]{"_id", "id", "lat", "lng", "description"};
  }


  public PlaceStore(ContentResolver contentResolver, PlaceHistoryContract historyContract,
      SuggestionContract suggestionContract) {
    i.d(contentResolver, "contentResolver");
    i.d(historyContract, "historyContract");
    i.d(suggestionContract, "suggestionContract");
    this.contentResolver = contentResolver;
    this.historyContract = historyContract;
    this.suggestionContract = suggestionContract;

  }

  /** Shorthand for the shrunk Kotlin intrinsics used above. */
  private static final class i {
    static void c(Object value, String expression) {
      x1.m.b.i.c(value, expression);
    }

    static void d(Object value, String name) {
      x1.m.b.i.d(value, name);
    }
  }
}
