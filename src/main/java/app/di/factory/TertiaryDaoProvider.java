/*
 * Provides a ChargeCardDao obtained from the database's userDao() method, after requiring both the
 * module and the database to be non-null.
 */
package app.di.factory;

import com.brinobex.data.local.room.NewmotionDatabase;

import app.charging.dao.ChargeCardDao;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class TertiaryDaoProvider implements Provider {
	public final DaoModule2 module;
	public final Provider<NewmotionDatabase> databaseProvider;

	public TertiaryDaoProvider(DaoModule2 module, Provider<NewmotionDatabase> databaseProvider) {
		this.module = module;
		this.databaseProvider = databaseProvider;
	}

	@Override
	public Object get() {
		DaoModule2 module2 = module;
		NewmotionDatabase db = databaseProvider.get();
		Objects.requireNonNull(module2);
		Intrinsics.checkParameterIsNotNull(db, "database");
		// The DAO comes from userDao(), whose result is assigned to ChargeCardDao; a null result
		// is rejected below.
		ChargeCardDao chargeCardDao = db.userDao();
		Objects.requireNonNull(chargeCardDao,
				"Cannot return null from a non-@Nullable @Provides method");
		return chargeCardDao;
	}
}
