/*
 * Persists pairs of a customer id and an optional company code in the company_code_user table
 * through Room. The insertion adapter flattens each pair into three columns, splitting the company
 * code's value and provider id into company_code and provider_id. getByCustomerId rebuilds the
 * pairs from the rows that match one customer id. A write commits only if the insert returns.
 * Reads go through a callable handed to q1.x.k.a along with the table name.
 */
package app.charging.dao;

import android.database.Cursor;

import app.converter2.CardConverter;
import entity.model.CompanyCodeEntity;
import entity.model.CustomerCompanyPair;
import entity.model.CustomerIdEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class CompanyCodeUserDaoImpl implements CompanyCodeUserDao
{
    public final CardConverter customerIdConverter;
    public final RoomDatabase database;
    public final EntityInsertionAdapter<CustomerCompanyPair> insertionAdapter;
    
    public CompanyCodeUserDaoImpl(final RoomDatabase database) {
        this.customerIdConverter = new CardConverter();
        this.database = database;
        // INSERT OR REPLACE replaces a row that conflicts on a unique key, so inserting the same
        // key twice keeps only the later pair.
        this.insertionAdapter = new EntityInsertionAdapter<CustomerCompanyPair>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `company_code_user` (`customerId`,`company_code`,`provider_id`) VALUES (?,?,?)";
            }
            
            @Override
            public void bind(final SupportSQLiteStatement statement, final CustomerCompanyPair customerCompanyPair) {
                final CardConverter converter = CompanyCodeUserDaoImpl.this.customerIdConverter;
                final CustomerIdEntity customerId = customerCompanyPair.customerId;
                // The customer id conversion is done inline; the converter is only null-checked
                Objects.requireNonNull(converter);
                String id;
                // A null customerId and a customerId whose value is null both bind NULL to slot 1.
                if (customerId != null) {
                    id = customerId.value;
                }
                else {
                    id = null;
                }
                if (id == null) {
                    statement.bindNull(1);
                }
                else {
                    statement.bindString(1, id);
                }
                final CompanyCodeEntity companyCode = customerCompanyPair.companyCode;
                // The company code's two fields fill slots 2 and 3. A null company code binds NULL
                // to both, and getByCustomerId reads that back as a null company code.
                if (companyCode != null) {
                    final String value = companyCode.value;
                    if (value == null) {
                        statement.bindNull(2);
                    }
                    else {
                        statement.bindString(2, value);
                    }
                    final String providerId = companyCode.providerId;
                    if (providerId == null) {
                        statement.bindNull(3);
                    }
                    else {
                        statement.bindString(3, providerId);
                    }
                }
                else {
                    statement.bindNull(2);
                    statement.bindNull(3);
                }
            }
        };
    }
    
    @Override
    public void insert(final CustomerCompanyPair customerCompanyPair) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // One pair is written per transaction, and it is committed only if the adapter returns
            // without throwing.
            this.insertionAdapter.insert(customerCompanyPair);
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }
    
    @Override
    public Flowable<List<CustomerCompanyPair>> getByCustomerId(final CustomerIdEntity customerIdEntity) {
        // There is one bind argument, the customer id. The query stays bound for every run of the
        // callable and is released only in finalize.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM company_code_user where customerId = ?", 1);
        Objects.requireNonNull(this.customerIdConverter);
        // customerIdEntity must not be null, because its value is read directly. A null value
        // binds NULL, and since customerId = NULL matches no row, the list is then empty.
        final String id = customerIdEntity.value;
        if (id == null) {
            query.bindNull(1);
        }
        else {
            query.bindString(1, id);
        }
        return q1.x.k.a(this.database, false, new String[] { "company_code_user" }, (Callable<List<CustomerCompanyPair>>)new Callable<List<CustomerCompanyPair>>() {
            @Override
            public List<CustomerCompanyPair> call() {
                final Cursor cursor = DBUtil.query(CompanyCodeUserDaoImpl.this.database, query, false, null);
                try {
                    // Column positions are looked up by name once. A missing column throws before
                    // any row is mapped.
                    final int customerIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "customerId");
                    final int companyCodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "company_code");
                    final int providerIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "provider_id");
                    final ArrayList<CustomerCompanyPair> list = new ArrayList<CustomerCompanyPair>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final String customerIdValue = cursor.getString(customerIdColumn);
                        Objects.requireNonNull(CompanyCodeUserDaoImpl.this.customerIdConverter);
                        CustomerIdEntity customerIdEntity;
                        // A NULL customerId column becomes a null CustomerIdEntity rather than one
                        // that wraps null.
                        if (customerIdValue != null) {
                            customerIdEntity = new CustomerIdEntity(customerIdValue);
                        }
                        else {
                            customerIdEntity = null;
                        }
                        CompanyCodeEntity companyCodeEntity;
                        // The company code is null only when both columns are NULL. If only one is
                        // set, say company_code "X" with provider_id NULL, the result is
                        // CompanyCodeEntity("X", null). A stored code whose two fields were both
                        // null therefore reads back as null.
                        if (cursor.isNull(companyCodeColumn) && cursor.isNull(providerIdColumn)) {
                            companyCodeEntity = null;
                        }
                        else {
                            companyCodeEntity = new CompanyCodeEntity(cursor.getString(companyCodeColumn), cursor.getString(providerIdColumn));
                        }
                        list.add(new CustomerCompanyPair(customerIdEntity, companyCodeEntity));
                    }
                    return list;
                }
                finally {
                    cursor.close();
                }
            }
            
            @Override
            public void finalize() {
                // The query is released only when the callable is collected, so every run of call
                // sees the same bound customer id.
                query.release();
            }
        });
    }
}
