package app.di.modules.flow;

/**
 * Module of the login screen, handed to SecurityComponent's builder. It holds no state: the
 * screen's bindings come from the application component.
 */
public final class SecurityModule {
}
