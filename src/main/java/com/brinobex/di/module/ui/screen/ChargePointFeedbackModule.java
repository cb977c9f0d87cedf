package com.brinobex.di.module.ui.screen;

/**
 * Module of the charge point feedback screen, handed to ChargePointFeedbackComponent's builder. It
 * holds no state: the screen's bindings come from the application component and the
 * ChargePointFeedbackHolder.
 */
public final class ChargePointFeedbackModule {
}
