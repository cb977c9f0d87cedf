/*
 * Empty type; SecondaryDaoProvider and TertiaryDaoProvider require an instance to be non-null.
 */
package app.di.factory;

public final class DaoModule2 {

}
