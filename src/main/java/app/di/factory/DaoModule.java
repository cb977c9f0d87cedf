/*
 * An empty holder type, passed to ChargerDaoProvider as its module; it keeps no state.
 */
package app.di.factory;

public final class DaoModule {}
