/*
 * Opens the app's Room database from the injected Context and returns a newly built database
 * object on each get(). Callers that need one instance have to scope this provider.
 */
package app.di.factory;

import android.content.Context;

import androidx.room.Room;

import com.brinobex.data.local.room.NewmotionDatabase;

import javax.inject.Provider;

public final class DatabaseProvider implements Provider {
  public final DatabaseModule module;

  public final Provider<Context> contextProvider;

  public DatabaseProvider(DatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    Context context = contextProvider.get();
    // The nine migrations chain versions 1 through 10 one step at a time, so Room can upgrade any
    // stored version in that range. A new schema version needs its migration added here, or
    // opening an older file fails for lack of a migration path.
    return Room.databaseBuilder(context, NewmotionDatabase.class, "newmotion")
        .addMigrations(NewmotionDatabase.MIGRATION_1_2)
        .addMigrations(NewmotionDatabase.MIGRATION_2_3)
        .addMigrations(NewmotionDatabase.MIGRATION_3_4)
        .addMigrations(NewmotionDatabase.MIGRATION_4_5)
        .addMigrations(NewmotionDatabase.MIGRATION_5_6)
        .addMigrations(NewmotionDatabase.MIGRATION_6_7)
        .addMigrations(NewmotionDatabase.MIGRATION_7_8)
        .addMigrations(NewmotionDatabase.MIGRATION_8_9)
        .addMigrations(NewmotionDatabase.MIGRATION_9_10)
        .build();
  }
}
