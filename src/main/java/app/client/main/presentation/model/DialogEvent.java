/*
 * Base type of dialog results. Its shared constants are compared by identity, because equals is
 * not overridden.
 */
package app.client.main.presentation.model;

/**
 * What happened to a shown dialog: a button choice (the choices extend this class) or the dialog
 * closing, {@link #DISMISS}, which also follows every button press.
 */
public abstract class DialogEvent {
    /**
     * An anonymous subclass is needed because the class is abstract. This single instance is
     * shared.
     */
    public static final DialogEvent DISMISS = new DialogEvent("DISMISS") {
    };

    public final String name;

    protected DialogEvent(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // For example, DISMISS prints as DialogEvent(DISMISS).
        return "DialogEvent(" + name + ")";
    }
}
