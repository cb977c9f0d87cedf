/*
 * Yields the AddressDao: each get() call asks databaseProvider for the NewmotionDatabase and
 * returns its addressDao(), so the DAO comes from whichever database that call returns.
 */
package app.di.factory;

import app.charging.dao.AddressDao;

import com.brinobex.data.local.room.NewmotionDatabase;

import java.util.Objects;

public final class DaoFactory implements w1.a.a {
    public final DaoModule2 module;

    public final w1.a.a<NewmotionDatabase> databaseProvider;

    public DaoFactory(DaoModule2 module, w1.a.a<NewmotionDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        NewmotionDatabase database = databaseProvider.get();
        AddressDao dao = database.addressDao();
        // A null DAO fails here with NullPointerException rather than reaching the caller.
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }
}
