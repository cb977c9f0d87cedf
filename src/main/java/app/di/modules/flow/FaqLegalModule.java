package app.di.modules.flow;

/**
 * Module of the FAQ and legal screen, handed to FaqLegalActivityInjector's builder. It holds no
 * state: the screen's event tracker comes from the application component.
 */
public final class FaqLegalModule {
}
