/*
 * SQLite open helper for the app database. onCreate builds a last_update table keyed by table name
 * plus the location, place history, place suggestion and user tables from DatabaseTables.
 * onConfigure switches on foreign key enforcement for each connection before create or upgrade
 * runs. Any upgrade discards stored data and rebuilds the schema, so a table added to onCreate
 * also needs a matching drop in onUpgrade.
 */
package app.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
	public static DatabaseHelper instance;

	public DatabaseHelper(Context context) {
		// Database name and schema version; raising the version makes the framework call onUpgrade
		// on existing databases, which here wipes every table listed there.
		super(context, "brinobex", null, 165);
	}

	@Override
	public void onConfigure(SQLiteDatabase db) {
		super.onConfigure(db);
		db.setForeignKeyConstraintsEnabled(true);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE last_update (\n  column_table_name TEXT NOT NULL PRIMARY KEY,\n  millis INTEGER NOT NULL\n)");
		db.execSQL(DatabaseTables.LOCATIONS_TABLE_SQL);
		db.execSQL(DatabaseTables.PLACE_HISTORY_TABLE_SQL);
		db.execSQL(DatabaseTables.PLACE_SUGGESTION_TABLE_SQL);
		db.execSQL(DatabaseTables.USER_TABLE_SQL);
	}

	// Drops every known table and recreates the schema from scratch.
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only a database at exactly version 150 also drops these older tables; other old versions
		// skip this block.
		if (oldVersion == 150) {
			db.execSQL("DROP TABLE IF EXISTS accessibility");
			db.execSQL("DROP TABLE IF EXISTS power");
			db.execSQL("DROP TABLE IF EXISTS price");
			db.execSQL("DROP TABLE IF EXISTS connector");
			db.execSQL("DROP TABLE IF EXISTS openingHours");
			db.execSQL("DROP TABLE IF EXISTS favorites");
			db.execSQL("DROP TABLE IF EXISTS chargepoint");
		}
		db.execSQL("DROP TABLE IF EXISTS my_vehicle_option");
		db.execSQL("DROP TABLE IF EXISTS my_vehicle");
		db.execSQL("DROP TABLE IF EXISTS option");
		db.execSQL("DROP TABLE IF EXISTS edition");
		db.execSQL("DROP TABLE IF EXISTS model");
		db.execSQL("DROP TABLE IF EXISTS charge_point");
		db.execSQL("DROP TABLE IF EXISTS connector");
		db.execSQL("DROP TABLE IF EXISTS user");
		db.execSQL("DROP TABLE IF EXISTS location");
		db.execSQL("DROP TABLE IF EXISTS place_history");
		db.execSQL("DROP TABLE IF EXISTS place_suggestion");
		db.execSQL("DROP TABLE IF EXISTS last_update");
		// Rebuilds after the drops; dropped tables that onCreate does not create, such as
		// my_vehicle, stay gone.
		onCreate(db);
	}
}
