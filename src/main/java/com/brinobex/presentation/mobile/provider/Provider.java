/*
 * Serves a SQLite database through content URIs for the tables last_update, location,
 * place_history and place_suggestion, plus a search-suggestion path. onCreate derives the
 * authority and a LocationContract from a chain of cached providers, registers each path with a
 * UriMatcher and picks up the shared DatabaseHelper.instance. query, update and delete all turn
 * the match code into a QueryBuilder through buildQuery, add the caller's selection, and must call
 * prepare() before reading selection() and selectionArgs(). insert writes with replace-on-conflict
 * and answers with the row id appended to the URI. The search-suggestion path is handled apart,
 * building cursors whose columns follow the search suggestion layout.
 */
package com.brinobex.presentation.mobile.provider;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.brinobex.businessapp.R;
import com.brinobex.dev.ILogger;

import app.provider.LocationContract;
import app.provider.DatabaseHelper;
import app.provider.LocationContractFactory;
import app.provider.QueryBuilder;
import app.load.response.StrictFlags;
import app.di.modules.ContextHolder;
import app.di.modules.ContextFactory;
import app.di.factory.ProviderAuthorityProvider;
import app.di.factory.ContentUriProvider;
import app.ext.common.CommonExtensionsKt;

import java.util.Arrays;

/**
 * A Content Provider that keeps a database of the stored locations, as well as the search history.
 */
public class Provider extends ContentProvider {
  /**
   * Column names of the history suggestion cursor; handleSearchSuggestion aliases to them by index
   * and the MatrixCursor row at the clear-history step fills them in this same order, so
   * reordering breaks both.
   */
  public static final String[] SEARCH_QUERY_USER_COLUMN_PROJECTION =
    {
        "suggest_format",
        "suggest_icon_1",
        "suggest_text_1",
        "suggest_intent_query",
        "suggest_intent_action",
        "_id"};

  /**
   * Projection used when a search query text is present: same columns as above minus the icon,
   * aliasing description and id and returning a constant action string per row.
   */
  public static final String[] SEARCH_PLACE_SUGGESTION_PROJECTION =
    {
        "0 AS suggest_format",
        "description AS suggest_text_1",
        "id AS suggest_intent_query",
        "'android.intent.action.ACTION_SUGGESTION' AS suggest_intent_action",
        "_id"
    };

  /**
   * Codes returned by uriMatcher.match; an unregistered URI gives UriMatcher.NO_MATCH, which falls
   * to the throwing default branch of insert and buildQuery.
   */
  private static final int MATCH_LAST_UPDATE = 50;
  private static final int MATCH_LOCATION = 100;
  private static final int MATCH_LOCATION_ID = 101;
  private static final int MATCH_SEARCH_SUGGESTION = 120;
  private static final int MATCH_PLACE_HISTORY = 130;
  private static final int MATCH_PLACE_SUGGESTION = 140;

  /**
   * These fields are null until onCreate runs.
   */
  public UriMatcher uriMatcher;
  public LocationContract uidExtractor;
  public DatabaseHelper dbHelper;
  public String authority;

  @Override
  public boolean onCreate() {

    Context context = getContext();
    javax.inject.Provider contextProvider = new ContextFactory(new ContextHolder(context));
    // each provider is wrapped so that its value is created only once
    if (!(contextProvider instanceof dagger.internal.DoubleCheck)) {
      contextProvider = dagger.internal.DoubleCheck.provider(contextProvider);
    }
    javax.inject.Provider authorityProvider = new ProviderAuthorityProvider(contextProvider);
    if (!(authorityProvider instanceof dagger.internal.DoubleCheck)) {
      authorityProvider = dagger.internal.DoubleCheck.provider(authorityProvider);
    }
    javax.inject.Provider uidUriProvider = new ContentUriProvider(authorityProvider);
    if (!(uidUriProvider instanceof dagger.internal.DoubleCheck)) {
      uidUriProvider = dagger.internal.DoubleCheck.provider(uidUriProvider);
    }
    // uidExtractor is built from the same cached authorityProvider that supplies the authority
    // read below, so both see one authority string.
    javax.inject.Provider uidExtractorProvider = dagger.internal.DoubleCheck.provider(new LocationContractFactory(authorityProvider, uidUriProvider));

    authority = (String) authorityProvider.get();
    uidExtractor = (LocationContract) uidExtractorProvider.get();

    final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    uriMatcher.addURI(authority, "last_update", MATCH_LAST_UPDATE);

    uriMatcher.addURI(authority, "location", MATCH_LOCATION);
    uriMatcher.addURI(authority, "location/*", MATCH_LOCATION_ID);

    uriMatcher.addURI(authority, "place_history", MATCH_PLACE_HISTORY);

    uriMatcher.addURI(authority, "place_suggestion", MATCH_PLACE_SUGGESTION);

    // This is the path used by Android's search suggestion queries; buildQuery has no case for it,
    // so insert, update or delete on it throw.
    uriMatcher.addURI(authority, "search_suggest_query", MATCH_SEARCH_SUGGESTION);

    this.uriMatcher = uriMatcher;

    // The DatabaseHelper is created on the first onCreate and reused afterwards, so every provider
    // instance shares one database.
    if (DatabaseHelper.instance == null) {
      DatabaseHelper.instance = new DatabaseHelper(context);
    }
    dbHelper = DatabaseHelper.instance;
    return true;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

    int match = uriMatcher.match(uri);
    Cursor result;

    // Query details are logged only when StrictFlags.enabled is set.
    if (StrictFlags.enabled) {
      ILogger logger = CommonExtensionsKt.logger;
      logger.formatWarn("Provider", "query uri: %s match: %d", uri, match);
      logger.formatWarn("Provider", "projection: %s", Arrays.toString(projection));
      logger.formatWarn("Provider", "selection: %s selectionArgs: %s", selection, Arrays.toString(selectionArgs));
    }

    SQLiteDatabase db = dbHelper.getReadableDatabase();

    // The suggestion branch ignores projection, selection and sortOrder and reads only
    // selectionArgs[0].
    if (match == MATCH_SEARCH_SUGGESTION) {
      result = handleSearchSuggestion(uri, selectionArgs, db);
    } else {
      QueryBuilder queryBuilder = buildQuery(uri, match);

      // The caller's selection is added after any uid=? clause that buildQuery put in, and
      // prepare() must run before selection() is read.
      queryBuilder.addSelection(selection, selectionArgs);
      queryBuilder.prepare();

      // Requested column names found in projectionMap are swapped for their mapped table column
      // and others pass through unchanged; the caller's array is changed in place.
      if (projection != null) {
        for (int i = 0; i < projection.length; i++) {
          String columnName = projection[i];
          String tableColumn = queryBuilder.projectionMap.get(columnName);
          if (tableColumn != null) {
            projection[i] = tableColumn;
          }
        }
      }

      // No groupBy, having or limit is applied.
      result = db.query(queryBuilder.table,
      projection,
      queryBuilder.selection(),
      queryBuilder.selectionArgs(), null, null, sortOrder, null);
    }

    // Registers the URI so observers of this cursor hear delete's notifyChange on the same URI;
    // insert and update send no change notification.
    if (getContext() != null && getContext().getContentResolver() != null) {
      result.setNotificationUri(getContext().getContentResolver(), uri);
    }

    return result;
  }

  /**
   * An empty query lists the whole place_history table, followed by a clear-history row when it
   * has rows; a non-empty query returns every place_suggestion row, not filtered by the text.
   */
  private Cursor handleSearchSuggestion(Uri uri, String[] selectionArgs, SQLiteDatabase db) {
    String clearHistoryString = getContext().getResources().getString(R.string.clear_history);
    // A null or empty selectionArgs gives "", which selects the history branch.
    String query = selectionArgs != null && selectionArgs.length > 0 ? selectionArgs[0] : "";

    if (query.length() == 0) {
      Cursor placeHistoryCursor = db.query("place_history",
          new String[]
              {
                  "0 AS " + SEARCH_QUERY_USER_COLUMN_PROJECTION[0],
                  "'" + R.drawable.ic_history_24dp + "' AS " + SEARCH_QUERY_USER_COLUMN_PROJECTION[1],
                  "description AS " + SEARCH_QUERY_USER_COLUMN_PROJECTION[2],
                  "id AS " + SEARCH_QUERY_USER_COLUMN_PROJECTION[3],
                  "'android.intent.action.ACTION_HISTORY' AS " + SEARCH_QUERY_USER_COLUMN_PROJECTION[4],
                  SEARCH_QUERY_USER_COLUMN_PROJECTION[5]
              }, null, null, null, null, null);

      // The clear-history row is added only when there is history to clear.
      if (placeHistoryCursor.getCount() != 0) {
        // extra row offering to clear the history
        MatrixCursor matrixCursor = new MatrixCursor(SEARCH_QUERY_USER_COLUMN_PROJECTION);
        // Values follow SEARCH_QUERY_USER_COLUMN_PROJECTION order: format, icon, text, query,
        // action, _id.
        matrixCursor.addRow(new Object[]
            {
                "0",
                "android.resource://system/17170445",
                clearHistoryString,
                "niks",
                "android.intent.action.ACTION_CLEAR_HISTORY",
                1000
            });

        // MergeCursor places the clear-history row after all history rows.
        return new MergeCursor(new Cursor[]{placeHistoryCursor, matrixCursor});
      } else {
        return placeHistoryCursor;
      }
    } else {
      return db.query("place_suggestion", SEARCH_PLACE_SUGGESTION_PROJECTION, null, null, null, null, null);
    }
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {

    long id;
    SQLiteDatabase db = dbHelper.getWritableDatabase();


    switch (uriMatcher.match(uri)) {
      case MATCH_LAST_UPDATE:
        id = db.insertWithOnConflict("last_update", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        break;

      case MATCH_LOCATION:
        id = db.insertWithOnConflict("location", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        break;

      case MATCH_PLACE_HISTORY:
        id = db.insertWithOnConflict("place_history", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        break;

      case MATCH_PLACE_SUGGESTION:
        id = db.insertWithOnConflict("place_suggestion", null, values, SQLiteDatabase.CONFLICT_REPLACE);

        break;
      default:
        throw new UnsupportedOperationException("Unknown uri: " + uri);
    }

    return uri.buildUpon().appendPath(String.valueOf(id)).build();
  }

  /**
   * Returns the number of rows changed; no change notification is sent.
   */
  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    SQLiteDatabase db = dbHelper.getWritableDatabase();
    int match = uriMatcher.match(uri);

    QueryBuilder queryBuilder = buildQuery(uri, match);
    queryBuilder.addSelection(selection, selectionArgs);
    queryBuilder.prepare();
    return db.update(queryBuilder.table, values, queryBuilder.selection(), queryBuilder.selectionArgs());
  }

  /**
   * Returns the number of deleted rows and then notifies observers of the given URI.
   */
  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    SQLiteDatabase db = dbHelper.getWritableDatabase();
    int match = uriMatcher.match(uri);

    QueryBuilder queryBuilder = buildQuery(uri, match);
    queryBuilder.addSelection(selection, selectionArgs);
    queryBuilder.prepare();
    int deleted = db.delete(queryBuilder.table, queryBuilder.selection(), queryBuilder.selectionArgs());

    if (getContext() != null) {
      ContentResolver contentResolver = getContext().getContentResolver();
      contentResolver.notifyChange(uri, null);
    }

    return deleted;
  }


  /**
   * Maps each match code to its table; for MATCH_LOCATION_ID it adds a uid=? clause using the uid
   * that uidExtractor reads from the URI.
   */
  private QueryBuilder buildQuery(Uri uri, int match) {
    QueryBuilder queryBuilder = new QueryBuilder();

    switch (match) {
      case MATCH_LOCATION_ID:
        long id = uidExtractor.uidFromUri(uri);
        queryBuilder.table = "location";
        queryBuilder.addSelection("uid=?", String.valueOf(id));
        break;

      case MATCH_LOCATION:
        queryBuilder.table = "location";
        break;

      case MATCH_PLACE_HISTORY:
        queryBuilder.table = "place_history";
        break;

      case MATCH_PLACE_SUGGESTION:
        queryBuilder.table = "place_suggestion";
        break;

      case MATCH_LAST_UPDATE:
        queryBuilder.table = "last_update";
        break;

      default:
        throw new UnsupportedOperationException("Unknown uri: " + uri);

    }
    return queryBuilder;
  }

  /**
   * No MIME type is reported for any URI.
   */
  @Override
  public String getType(Uri uri) {
    return null;
  }

}
