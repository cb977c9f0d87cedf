/*
 * Empty abstract base class that declares no members and cannot be instantiated directly.
 */
package app.di.module;

public abstract class BaseModule {
}
