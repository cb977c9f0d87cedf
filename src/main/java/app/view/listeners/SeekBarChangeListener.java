/*
 * Connects a platform SeekBar to a SeekBarDiscreteView. Each progress change is stored on the view
 * at once, but the view's own progress listener hears only the stored value, when the touch ends.
 */
package app.view.listeners;

import android.widget.SeekBar;

import com.brinobex.ui_components.views.SeekBarDiscreteView;

import kotlin.jvm.internal.Intrinsics;

public final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final SeekBarDiscreteView view;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkParameterIsNotNull(seekBar, "seekBar");
        // Stores progress whether or not the user made the change, so programmatic moves also
        // update the view.
        this.view.setCurrentProgress(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Nothing happens when tracking starts; only the release is reported onward.
        Intrinsics.checkParameterIsNotNull(seekBar, "seekBar");
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkParameterIsNotNull(seekBar, "seekBar");
        Number currentProgress = this.view.getCurrentProgress();
        // A null current progress means no value was stored, so no listener is called.
        if (currentProgress != null) {
            int progress = currentProgress.intValue();
            // getProgressChangeListener must return a listener, or this call throws.
            this.view.getProgressChangeListener().onProgressChanged(progress);
        }

    }

    public SeekBarChangeListener(SeekBarDiscreteView view) {
        this.view = view;
    }
}
