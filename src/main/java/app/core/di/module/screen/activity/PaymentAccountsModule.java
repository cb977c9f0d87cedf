package app.core.di.module.screen.activity;

/**
 * Module of the payment accounts screen, handed to PaymentAccountsComponent's builder. It holds no
 * state: the screen's bindings come from the application component.
 */
public final class PaymentAccountsModule {
}
