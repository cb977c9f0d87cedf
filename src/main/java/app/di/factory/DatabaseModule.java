/*
 * Empty type that PrimaryDaoProvider holds and requires to be non-null.
 */
package app.di.factory;

public final class DatabaseModule {
}
