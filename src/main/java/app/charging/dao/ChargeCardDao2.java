/*
 * Reads and writes rows of the charge_cards table through Room, mapping each row to a
 * ChargeCardEntity and back. The constructor builds one insertion adapter and two shared
 * statements, and the write methods reuse them. Each write runs inside a database transaction that
 * is marked successful only after the statement returns, so an exception rolls the change back.
 * loadAll hands a reusable query and a row-mapping callable to q1.x.k.a and returns what that call
 * yields. In memory a card id is a TokenId; in the id column it is the TokenId's string value.
 */
package app.charging.dao;

import android.database.Cursor;

import app.converter2.CountryCodeConverter;
import entity.model.ChargeCardEntity;
import app.charging.session.TokenId;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class ChargeCardDao2 extends ChargeCardDao {
    /**
     * Before each TokenId conversion in loadAll, bind and setBlocked, this field is only passed to
     * Objects.requireNonNull.
     */
    public final CountryCodeConverter idConverter = new CountryCodeConverter();
    public final RoomDatabase database;
    /**
     * Holds UPDATE charge_cards SET blocked=? WHERE id = ?. setBlocked acquires it, binds the flag
     * to slot 1 and the id to slot 2, then releases it.
     */
    public final SharedSQLiteStatement updateBlockedQuery;
    /**
     * Holds DELETE FROM charge_cards, which clear uses to empty the whole table in one statement.
     */
    public final SharedSQLiteStatement deleteAllQuery;
    /**
     * Writes a full 13-column row per entity with INSERT OR REPLACE. A row that conflicts on a
     * unique key is replaced instead of making the insert fail.
     */
    public final EntityInsertionAdapter<ChargeCardEntity> insertionAdapter;

    @Override
    public void clear() {
        // This check runs before the shared statement is acquired, so if it throws the statement
        // is never taken.
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement statement = this.deleteAllQuery.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // This line is reached only if the delete returns. If the delete throws,
            // endTransaction in finally rolls it back and the table keeps its rows.
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
            // This releases the statement through the query's own release call.
            this.deleteAllQuery.release(statement);
        }
    }

    @Override
    public Flowable<List<ChargeCardEntity>> loadAll() {
        // The query has no bind arguments, hence the count of 0. It is acquired once here and
        // reused by every run of the callable below.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM charge_cards", 0);
        // The method's result is whatever q1.x.k.a returns for this database, table-name array and
        // callable. All mapping from rows to entities lives in the callable.
        return q1.x.k.a(this.database, false, new String[] { "charge_cards" }, (Callable<List<ChargeCardEntity>>)new Callable<List<ChargeCardEntity>>() {
            @Override
            public List<ChargeCardEntity> call() {
                // Runs the query on the database with no cancellation signal. The cursor is closed
                // in finally even when mapping a row throws.
                final Cursor cursor = DBUtil.query(ChargeCardDao2.this.database, query, false, null);
                try {
                    // Column positions are looked up by name once, before the loop, so the mapping
                    // does not depend on the table's column order. A missing column throws here
                    // before any row is read.
                    final int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int cardNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "cardName");
                    final int rfidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "rfid");
                    final int printedNumberColumn = CursorUtil.getColumnIndexOrThrow(cursor, "printedNumber");
                    final int emaIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "emaId");
                    final int providerIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "providerId");
                    final int providerNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "providerName");
                    final int chargingTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "chargingType");
                    final int blockedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "blocked");
                    final int paymentIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "paymentId");
                    final int paymentDetailsRequiredColumn = CursorUtil.getColumnIndexOrThrow(cursor, "paymentDetailsRequired");
                    final int imageUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
                    final int managedByColumn = CursorUtil.getColumnIndexOrThrow(cursor, "managedBy");
                    // The list is presized to the cursor's row count, so it does not have to grow
                    // while the loop fills it.
                    final ArrayList<ChargeCardEntity> list = new ArrayList<ChargeCardEntity>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final String idValue = cursor.getString(idColumn);
                        // The id conversion is done inline; the converter is only null-checked
                        Objects.requireNonNull(ChargeCardDao2.this.idConverter);
                        TokenId id;
                        // A NULL id column becomes a null TokenId, not a TokenId that wraps null.
                        if (idValue != null) {
                            id = new TokenId(idValue);
                        }
                        else {
                            id = null;
                        }
                        final String cardName = cursor.getString(cardNameColumn);
                        final String rfid = cursor.getString(rfidColumn);
                        final String printedNumber = cursor.getString(printedNumberColumn);
                        final String emaId = cursor.getString(emaIdColumn);
                        final String providerId = cursor.getString(providerIdColumn);
                        final String providerName = cursor.getString(providerNameColumn);
                        final String chargingType = cursor.getString(chargingTypeColumn);
                        // Booleans are stored as integers and any nonzero value reads as true. For
                        // example, a stored 1 or 2 gives true and only 0 gives false.
                        final boolean blocked = cursor.getInt(blockedColumn) != 0;
                        final String paymentId = cursor.getString(paymentIdColumn);
                        final boolean paymentDetailsRequired = cursor.getInt(paymentDetailsRequiredColumn) != 0;
                        final String imageUrl = cursor.getString(imageUrlColumn);
                        final String managedBy = cursor.getString(managedByColumn);
                        // Arguments must follow the ChargeCardEntity constructor order exactly.
                        // Every field except the two booleans is a string that may be null.
                        list.add(new ChargeCardEntity(id, cardName, rfid, printedNumber, emaId, providerId, providerName, chargingType, blocked, paymentId, paymentDetailsRequired, imageUrl, managedBy));
                    }
                    return list;
                }
                finally {
                    cursor.close();
                }
            }
            
            @Override
            public void finalize() {
                // The query is released here rather than at the end of call. That keeps it usable
                // for every run of call until the callable itself is collected.
                query.release();
            }
        });
    }
    
    public ChargeCardDao2(final RoomDatabase database) {
        this.database = database;
        // Bind slots 1 to 13 follow the column order in createQuery. Adding or reordering a column
        // means renumbering every bind below.
        this.insertionAdapter = new EntityInsertionAdapter<ChargeCardEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `charge_cards` (`id`,`cardName`,`rfid`,`printedNumber`,`emaId`,`providerId`,`providerName`,`chargingType`,`blocked`,`paymentId`,`paymentDetailsRequired`,`imageUrl`,`managedBy`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            
            @Override
            public void bind(final SupportSQLiteStatement statement, final ChargeCardEntity chargeCardEntity) {
                final CountryCodeConverter converter = ChargeCardDao2.this.idConverter;
                final TokenId tokenId = chargeCardEntity.id;
                Objects.requireNonNull(converter);
                String idValue;
                // A null TokenId and a TokenId whose value is null both end up binding NULL to
                // slot 1.
                if (tokenId != null) {
                    idValue = tokenId.value;
                }
                else {
                    idValue = null;
                }
                if (idValue == null) {
                    statement.bindNull(1);
                }
                else {
                    statement.bindString(1, idValue);
                }
                final String cardName = chargeCardEntity.cardName;
                if (cardName == null) {
                    statement.bindNull(2);
                }
                else {
                    statement.bindString(2, cardName);
                }
                final String rfid = chargeCardEntity.rfid;
                if (rfid == null) {
                    statement.bindNull(3);
                }
                else {
                    statement.bindString(3, rfid);
                }
                final String printedNumber = chargeCardEntity.printedNumber;
                if (printedNumber == null) {
                    statement.bindNull(4);
                }
                else {
                    statement.bindString(4, printedNumber);
                }
                final String emaId = chargeCardEntity.emaId;
                if (emaId == null) {
                    statement.bindNull(5);
                }
                else {
                    statement.bindString(5, emaId);
                }
                final String providerId = chargeCardEntity.providerId;
                if (providerId == null) {
                    statement.bindNull(6);
                }
                else {
                    statement.bindString(6, providerId);
                }
                final String providerName = chargeCardEntity.providerName;
                if (providerName == null) {
                    statement.bindNull(7);
                }
                else {
                    statement.bindString(7, providerName);
                }
                final String chargingType = chargeCardEntity.chargingType;
                if (chargingType == null) {
                    statement.bindNull(8);
                }
                else {
                    statement.bindString(8, chargingType);
                }
                // true binds 1 and false binds 0, which loadAll reads back through getInt != 0.
                statement.bindLong(9, chargeCardEntity.blocked ? 1L : 0L);
                final String paymentId = chargeCardEntity.paymentId;
                if (paymentId == null) {
                    statement.bindNull(10);
                }
                else {
                    statement.bindString(10, paymentId);
                }
                // Uses the same 1/0 encoding as slot 9.
                statement.bindLong(11, chargeCardEntity.paymentDetailsRequired ? 1L : 0L);
                final String imageUrl = chargeCardEntity.imageUrl;
                if (imageUrl == null) {
                    statement.bindNull(12);
                }
                else {
                    statement.bindString(12, imageUrl);
                }
                final String managedBy = chargeCardEntity.managedBy;
                if (managedBy == null) {
                    statement.bindNull(13);
                }
                else {
                    statement.bindString(13, managedBy);
                }
            }
        };
        this.updateBlockedQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE charge_cards SET blocked=? WHERE id = ?";
            }
        };
        this.deleteAllQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM charge_cards";
            }
        };
    }
    
    @Override
    public void insert(final ChargeCardEntity chargeCardEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The adapter binds the entity through bind above and runs the INSERT OR REPLACE. The
            // transaction commits only if this call returns.
            this.insertionAdapter.insert(chargeCardEntity);
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }
    
    @Override
    public void insertAll(final List<ChargeCardEntity> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The whole list is inserted in one transaction, so if any entity's insert throws,
            // none of the list is committed.
            this.insertionAdapter.insert(list);
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }
    
    @Override
    public void saveAll(final List<ChargeCardEntity> list) {
        // Wraps the inherited saveAll in one transaction so all of its writes commit together or
        // not at all. Any transaction begun inside it commits only when this outer one does.
        this.database.beginTransaction();
        try {
            super.saveAll(list);
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }
    
    @Override
    public void setBlocked(final TokenId tokenId, final boolean blocked) {
        this.database.assertNotSuspendingTransaction();
        // The statement is bound before the transaction starts. Releasing it in finally returns it
        // to later callers even if the update throws.
        final SupportSQLiteStatement statement = this.updateBlockedQuery.acquire();
        // For example, setBlocked(new TokenId("abc"), true) binds 1 and "abc", which sets blocked
        // to 1 on the row whose id is abc.
        statement.bindLong(1, blocked ? 1L : 0L);
        Objects.requireNonNull(this.idConverter);
        String id;
        if (tokenId != null) {
            id = tokenId.value;
        }
        else {
            id = null;
        }
        // A null token binds NULL. Since id = NULL is never true in SQL, the update then changes
        // no row.
        if (id == null) {
            statement.bindNull(2);
        }
        else {
            statement.bindString(2, id);
        }
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
            this.updateBlockedQuery.release(statement);
        }
    }
}
