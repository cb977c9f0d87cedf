/*
 * Supplies the schedule-part DAO: each get() asks the database provider for a database and returns
 * that database's schedulePartDao().
 */
package app.di.factory;

import app.charging.dao.SchedulePartDao;

import com.brinobex.data.local.room.NewmotionDatabase;

import java.util.Objects;

import javax.inject.Provider;

public final class AccessDaoProvider implements Provider {
  public final DatabaseModule module;

  public final Provider<NewmotionDatabase> databaseProvider;

  public AccessDaoProvider(DatabaseModule module, Provider<NewmotionDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public Object get() {
    NewmotionDatabase database = databaseProvider.get();
    SchedulePartDao dao = database.schedulePartDao();
    // A null DAO fails here with a NullPointerException carrying this message, so no caller
    // receives null.
    Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
    return dao;
  }
}
