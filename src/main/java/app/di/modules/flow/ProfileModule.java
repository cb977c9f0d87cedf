package app.di.modules.flow;

/**
 * Module of the add account flow, handed to ProfileComponent's builder. It holds no state: the
 * flow's bindings come from the application component.
 */
public final class ProfileModule {
}
