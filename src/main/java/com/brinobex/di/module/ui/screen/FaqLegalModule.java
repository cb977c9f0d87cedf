package com.brinobex.di.module.ui.screen;

/**
 * Module of the FAQ and legal screen, handed to FaqLegalComponent's builder. It holds no state:
 * the screen's event tracker comes from the application component.
 */
public final class FaqLegalModule {
}
