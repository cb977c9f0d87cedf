/*
 * Abstract binding that keeps a done button and a message view, both final, plus a nullable
 * notifier and fragment that concrete bindings set through the two abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.charging.items.LiveStringHolder;

/**
 * Base binding of a confirmation screen: a message that follows a notifier and a done button.
 */
public abstract class DoneButtonBinding extends ViewDataBinding {
    @NonNull
    public final Button doneButton;
    @NonNull
    public final TextView message;

    /**
     * DoneButtonBindingImpl reads notifier.query and shows its value in message.
     */
    @Nullable
    public LiveStringHolder notifier;
    @Nullable
    public Fragment fragment;

    public DoneButtonBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, Button doneButton, TextView message) {
        super(bindingComponent, root, localFieldCount);
        this.doneButton = doneButton;
        this.message = message;
    }

    /**
     * Accepts null; DoneButtonBindingImpl then sets the message text to null.
     */
    public abstract void setNotifier(@Nullable LiveStringHolder notifier);

    public abstract void setFragment(@Nullable Fragment fragment);
}
