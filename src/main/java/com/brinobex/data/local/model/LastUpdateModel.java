/*
 * Describes the last_update table, which keeps one millisecond value per table name, and the
 * helpers around it: Marshal fills ContentValues for writes, while Mapper turns a cursor row into
 * a model through a Factory's Creator.
 */
package com.brinobex.data.local.model;

import android.content.ContentValues;
import android.database.Cursor;

public interface LastUpdateModel {

    String TABLE_NAME = "last_update";

    String COLUMN_TABLE_NAME = "column_table_name";

    String MILLIS = "millis";

    /**
     * Yields a table keyed on column_table_name, so each name has at most one row; Mapper reads by
     * position, so the name must be the first selected column and millis the second.
     */
    String CREATE_TABLE = ""
            + "CREATE TABLE " + TABLE_NAME + " ("
            + "\n  " + COLUMN_TABLE_NAME + " TEXT NOT NULL PRIMARY KEY,"
            + "\n  " + MILLIS + " INTEGER NOT NULL"
            + "\n)";

    String column_table_name();

    long millis();

    final class Marshal {

        public final ContentValues contentValues = new ContentValues();

        /**
         * A null copy leaves the ContentValues empty so callers can set columns one at a time.
         */
        public Marshal(LastUpdateModel copy) {
            if (copy != null) {
                column_table_name(copy.column_table_name());
                millis(copy.millis());
            }
        }

        /**
         * Returns the same instance the setters fill, so later setter calls change what was
         * already handed out.
         */
        public ContentValues asContentValues() {
            return contentValues;
        }

        public Marshal column_table_name(String value) {
            contentValues.put(COLUMN_TABLE_NAME, value);
            return this;
        }

        public Marshal millis(long value) {
            contentValues.put(MILLIS, value);
            return this;
        }
    }

    final class Mapper<T extends LastUpdateModel> {
        private final Factory<T> lastUpdateModelFactory;

        public Mapper(Factory<T> lastUpdateModelFactory) {
            this.lastUpdateModelFactory = lastUpdateModelFactory;
        }

        public T map(Cursor cursor) {
            return lastUpdateModelFactory.creator.create(
                    cursor.getString(0),
                    cursor.getLong(1));
        }
    }

    final class Factory<T extends LastUpdateModel> {
        public final Creator<T> creator;

        public Factory(Creator<T> creator) {
            this.creator = creator;
        }

        @Deprecated
        public Marshal marshal() {
            return new Marshal(null);
        }

        @Deprecated
        public Marshal marshal(LastUpdateModel lastUpdateModel) {
            return new Marshal(lastUpdateModel);
        }
    }

    interface Creator<T extends LastUpdateModel> {
        T create(String table_name, long millis);
    }
}
