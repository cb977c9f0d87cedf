/*
 * Fetches the CurrentUserDao from the injected database. The database provider is called before
 * the module is checked, and a null DAO is rejected with a NullPointerException.
 */
package app.di.factory;

import com.brinobex.data.local.room.NewmotionDatabase;

import app.charging.dao.CurrentUserDao;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class PrimaryDaoProvider implements Provider {
	public final DatabaseModule module;
	public final Provider<NewmotionDatabase> databaseProvider;

	public PrimaryDaoProvider(DatabaseModule databaseModule,
			Provider<NewmotionDatabase> database) {
		this.module = databaseModule;
		this.databaseProvider = database;
	}

	@Override
	public Object get() {
		DatabaseModule databaseModule = module;
		NewmotionDatabase database = databaseProvider.get();
		Objects.requireNonNull(databaseModule);
		// Throws if the provider yielded no database, before any DAO lookup happens.
		Intrinsics.checkParameterIsNotNull(database, "database");

		CurrentUserDao dao = database.currentUserDao();
		Objects.requireNonNull(dao,
				"Cannot return null from a non-@Nullable @Provides method");
		return dao;
	}
}
