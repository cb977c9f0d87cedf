package com.brinobex.di.module.ui.screen;

/**
 * Module of the add-charge-card screen, handed to AddChargeCardComponent's builder. It holds no
 * state: the screen's bindings come from the application component.
 */
public final class ListPresenter {
}
