/*
 * Supplies the UserDao: each get() fetches a database from its provider and returns that
 * database's sessionDao().
 */
package app.di.factory;

import app.charging.dao.UserDao;

import com.brinobex.data.local.room.NewmotionDatabase;

import java.util.Objects;

import javax.inject.Provider;

public final class ChargerDaoProvider implements Provider {
  public final DaoModule module;

  public final Provider<NewmotionDatabase> databaseProvider;

  public ChargerDaoProvider(DaoModule module, Provider<NewmotionDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public Object get() {
    NewmotionDatabase database = databaseProvider.get();
    UserDao dao = database.sessionDao();
    // A null DAO fails here with a NullPointerException and this message rather than being
    // injected.
    Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
    return dao;
  }
}
