/*
 * Empty class whose instances the scheduler, config, adapter and service factories take as their
 * module.
 */
package app.di.modules;

public final class AppModule {
}
