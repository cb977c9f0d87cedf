/*
 * Returns the AddressDao from the injected database on each get(). The database is obtained first,
 * then the module and database are null-checked, and a null DAO throws.
 */
package app.di.factory;

import com.brinobex.data.local.room.NewmotionDatabase;

import app.charging.dao.AddressDao;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class SecondaryDaoProvider implements Provider {
	public final DaoModule2 module;
	public final Provider<NewmotionDatabase> databaseProvider;

	public SecondaryDaoProvider(DaoModule2 module, Provider<NewmotionDatabase> databaseProvider) {
		this.module = module;
		this.databaseProvider = databaseProvider;
	}

	@Override
	public Object get() {
		DaoModule2 daoModule;
		Provider<NewmotionDatabase> dbProvider;
		NewmotionDatabase database;
		AddressDao dao;

		daoModule = this.module;
		dbProvider = this.databaseProvider;
		database = dbProvider.get();
		Objects.requireNonNull(daoModule);
		Intrinsics.checkParameterIsNotNull(database, "database");
		dao = database.addressDao();
		// Rejects a null from addressDao() with a NullPointerException carrying this message, so
		// consumers never receive null.
		Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
		return dao;
	}
}
