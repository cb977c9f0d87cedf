/*
 * Closed set of two button choices, built on DialogEvent's named constructor.
 */
package app.core.ui.presentation.choice;

import app.client.main.presentation.model.DialogEvent;

/**
 * The button a dialog was closed with: {@link #PRIMARY} for the positive button, {@link #SECONDARY}
 * for the negative one. Sent before the {@link DialogEvent#DISMISS} that follows every button press.
 */
public final class DialogChoice extends DialogEvent {
    public static final DialogChoice PRIMARY = new DialogChoice("PRIMARY");
    public static final DialogChoice SECONDARY = new DialogChoice("SECONDARY");

    /**
     * The private constructor makes PRIMARY and SECONDARY the only instances, so comparing by
     * identity against them is enough.
     */
    private DialogChoice(String name) {
        super(name);
    }
}
