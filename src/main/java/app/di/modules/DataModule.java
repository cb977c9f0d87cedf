/*
 * Empty class whose instance DataFactory's constructor takes as its module.
 */
package app.di.modules;

public final class DataModule {
}
