package app.charging.ui;

/**
 * Holds a single flag telling whether saved state exists.
 */
public class SavedStateHolder extends q1.k.a {

    public boolean hasState;
}
