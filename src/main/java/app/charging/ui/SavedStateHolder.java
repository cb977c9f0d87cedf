/*
 * Data-binding observable holding a plain hasState flag; assigning the flag sends no change
 * notification.
 */
package app.charging.ui;

public class SavedStateHolder extends androidx.databinding.BaseObservable {

    public boolean hasState;
}
