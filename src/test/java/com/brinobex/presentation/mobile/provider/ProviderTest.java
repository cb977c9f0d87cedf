/*
 * Builds Provider through Robolectric under the app's own authority and checks it through insert,
 * query and delete on content URIs. Each test clears the static DatabaseHelper.instance before the
 * provider is created and closes and clears it afterwards, so no database helper carries over
 * between tests. The helpers addHistory and addLocation fill the place_history and location paths
 * with fixed coordinates and last_updated_millis 1.
 */
package com.brinobex.presentation.mobile.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import app.provider.DatabaseHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The content provider of stored locations and search history: its URIs, tables and suggestions. */
@RunWith(RobolectricTestRunner.class)
public class ProviderTest {
    private Provider provider;
    private String authority;

    @Before
    public void create() {
        // Clearing the static helper first means no helper left by an earlier test is reused.
        DatabaseHelper.instance = null;
        authority = RuntimeEnvironment.getApplication().getString(com.brinobex.businessapp.R.string.provider_authority);
        provider = Robolectric.buildContentProvider(Provider.class).create(authority).get();
    }

    @After
    public void close() {
        // The provider's work during the test makes the helper, so it is closed here to release
        // the database before the next test clears it again.
        DatabaseHelper.instance.close();
        DatabaseHelper.instance = null;
    }

    private Uri uri(String path) {
        return Uri.parse("content://" + authority + "/" + path);
    }

    private void addHistory(String id, String description) {
        ContentValues values = new ContentValues();
        values.put("last_updated_millis", 1L);
        values.put("id", id);
        values.put("lat", 52.0);
        values.put("lng", 4.0);
        values.put("description", description);
        provider.insert(uri("place_history"), values);
    }

    private void addLocation(long uid, String address) {
        ContentValues values = new ContentValues();
        values.put("last_updated_millis", 1L);
        values.put("uid", uid);
        values.put("lat", 52.0);
        values.put("lng", 4.0);
        values.put("address", address);
        values.put("operator_name", "op");
        values.put("external_id", "ext" + uid);
        provider.insert(uri("location"), values);
    }

    @Test
    public void insertReturnsTheUriWithTheRowIdAndARepeatedKeyReplacesTheRow() {
        ContentValues values = new ContentValues();
        values.put("last_updated_millis", 1L);
        values.put("id", "p1");
        values.put("description", "Utrecht");
        Uri first = provider.insert(uri("place_suggestion"), values);
        assertEquals("1", first.getLastPathSegment());

        values.put("description", "Utrecht Centraal");
        provider.insert(uri("place_suggestion"), values);
        Cursor cursor = provider.query(uri("place_suggestion"), new String[]{"description"}, null, null, null);
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("Utrecht Centraal", cursor.getString(0));
    }

    @Test
    public void locationUidInTheUriSelectsThatLocationOnly() {
        addLocation(7, "Main street 1");
        addLocation(8, "Side street 2");

        // The uid in the path limits the query to that location; the delete then reports one
        // removed row and leaves uid 7 with none.
        Cursor cursor = provider.query(uri("location/8"), new String[]{"address"}, null, null, null);
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("Side street 2", cursor.getString(0));

        assertEquals(1, provider.delete(uri("location/7"), null, null));
        assertEquals(0, provider.query(uri("location/7"), null, null, null, null).getCount());
    }

    @Test
    public void emptySearchListsTheHistoryThenTheClearHistoryRow() {
        addHistory("h1", "Amsterdam");
        addHistory("h2", "Rotterdam");

        // An empty search string lists the two history rows and then one clear-history row, three
        // in all, with the history rows first and the clear row last.
        Cursor cursor = provider.query(uri("search_suggest_query"), null, null, new String[]{""}, null);
        assertEquals(3, cursor.getCount());
        int action = cursor.getColumnIndex("suggest_intent_action");
        int text = cursor.getColumnIndex("suggest_text_1");
        cursor.moveToFirst();
        assertEquals("android.intent.action.ACTION_HISTORY", cursor.getString(action));
        cursor.moveToLast();
        assertEquals("android.intent.action.ACTION_CLEAR_HISTORY", cursor.getString(action));
        assertEquals("Clear history", cursor.getString(text));
    }

    @Test
    public void emptySearchWithoutHistoryHasNoClearRowAndTypedTextListsSuggestions() {
        // With no selection args and no history the cursor is empty; the clear-history row appears
        // only alongside history.
        assertEquals(0, provider.query(uri("search_suggest_query"), null, null, null, null).getCount());

        ContentValues values = new ContentValues();
        values.put("last_updated_millis", 1L);
        values.put("id", "s1");
        values.put("description", "Eindhoven");
        provider.insert(uri("place_suggestion"), values);

        // The typed text Ein matches the start of Eindhoven, and the suggestion's id s1 comes back
        // in suggest_intent_query.
        Cursor cursor = provider.query(uri("search_suggest_query"), null, null, new String[]{"Ein"}, null);
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("s1", cursor.getString(cursor.getColumnIndex("suggest_intent_query")));
    }

    @Test
    public void unknownUriIsRefused() {
        try {
            // An unknown path must throw UnsupportedOperationException whose message names that
            // path.
            provider.query(uri("nothing"), null, null, null, null);
            assertTrue("an unknown uri must throw", false);
        } catch (UnsupportedOperationException expected) {
            assertTrue(expected.getMessage().contains("nothing"));
        }
    }
}
