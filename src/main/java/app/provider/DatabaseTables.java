/*
 * SQL create statements for the location, place history, place suggestion and user tables, run by
 * DatabaseHelper.onCreate. Each table has an autoincrement _id, a required last_updated_millis
 * column and a unique key declared ON CONFLICT REPLACE. Because of that clause, inserting a row
 * whose key already exists deletes the old row and stores the new one under a fresh _id, instead
 * of failing.
 */
package app.provider;

public final class DatabaseTables {
	/**
	 * Unique on the numeric uid; coordinates, address, operator name and external id are all
	 * required.
	 */
	public static final String LOCATIONS_TABLE_SQL =
			"create table " + "location" + "( " +
					"_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
					"last_updated_millis" + " INTEGER NOT NULL, " +
					"uid" + " INTEGER NOT NULL, " +
					"lat" + " REAL NOT NULL, " +
					"lng" + " REAL NOT NULL, " +
					"address" + " TEXT NOT NULL, " +
					"operator_name" + " TEXT NOT NULL, " +
					"external_id" + " TEXT NOT NULL, " +
					"UNIQUE (" + "uid" + ") ON CONFLICT REPLACE) ";
	/**
	 * Unique on the text id; each row needs coordinates and a description.
	 */
	public static final String PLACE_HISTORY_TABLE_SQL =
			"create table " + "place_history" + "( " +
					"_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
					"last_updated_millis" + " INTEGER NOT NULL, " +
					"id" + " TEXT NOT NULL, " +
					"lat" + " REAL NOT NULL, " +
					"lng" + " REAL NOT NULL, " +
					"description" + " TEXT NOT NULL, " +
					"UNIQUE (" + "id" + ") ON CONFLICT REPLACE) ";
	/**
	 * Unique on the text id and holds only a description, with no coordinates.
	 */
	public static final String PLACE_SUGGESTION_TABLE_SQL =
			"create table " + "place_suggestion" + "( " +
					"_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
					"last_updated_millis" + " INTEGER NOT NULL, " +
					"id" + " TEXT NOT NULL, " +
					"description" + " TEXT NOT NULL, " +
					"UNIQUE (" + "id" + ") ON CONFLICT REPLACE) ";
	/**
	 * session_history_url is the only non-key column in these tables that may be null.
	 */
	public static final String USER_TABLE_SQL =
			"CREATE TABLE user (\n" +
					"    _id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
					"    last_updated_millis INTEGER NOT NULL,\n" +
					"    id TEXT NOT NULL,\n" +
					"    first_name TEXT NOT NULL,\n" +
					"    last_name TEXT NOT NULL,\n" +
					"    session_history_url TEXT,\n" +
					"    UNIQUE (id) ON CONFLICT REPLACE\n" +
					")";
}
