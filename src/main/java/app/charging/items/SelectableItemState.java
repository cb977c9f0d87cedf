/*
 * Keeps an enabled flag in LiveData for a view to observe. mutableEnabled, enabled and isEnabled
 * are three references to the same EnabledFlag, so a write through any of them reaches every
 * observer. Every write goes through postValue, which delivers on the main thread later. A
 * getValue right after a write may therefore still return the old value.
 */
package app.charging.items;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * State of a labelled action button: a fixed text and an enabled flag that the bound view observes.
 * The flag starts at the given value; select and deselect turn it on and off.
 */
public final class SelectableItemState {
    public final String text;
    public final EnabledFlag mutableEnabled;
    public final EnabledFlag enabled;
    public final LiveData<Boolean> isEnabled;

    public SelectableItemState(String text, boolean enabled) {
        // Throws at once when text is null, the same check Kotlin adds for non-null parameters.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(text, "text");
        this.text = text;
        this.mutableEnabled = new EnabledFlag(enabled);
        this.enabled = this.mutableEnabled;
        this.isEnabled = this.mutableEnabled;
    }

    public final void setEnabled(boolean enabled) {
        this.mutableEnabled.postValue(enabled);
    }

    public final void select() {
        setEnabled(true);
    }

    public final void deselect() {
        setEnabled(false);
    }

    public final String getText() {
        return this.text;
    }

    /**
     * The enabled flag; set posts the new value like setEnabled.
     */
    public static final class EnabledFlag extends MutableLiveData<Boolean> {
        public EnabledFlag(boolean initial) {
            super(initial);
        }

        public final void set(Boolean value) {
            postValue(value);
        }
    }
}
