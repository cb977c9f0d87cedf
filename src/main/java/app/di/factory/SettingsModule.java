/*
 * Declares an empty final class with no members; GsonFactory takes one in its constructor.
 */
package app.di.factory;

public final class SettingsModule {
}
