package app.di.modules.flow;

/**
 * Module of the reset password screen, handed to ChargeHistoryComponent's builder. It holds no
 * state: the screen's bindings come from the application component.
 */
public final class ChargeHistoryModule {
}
