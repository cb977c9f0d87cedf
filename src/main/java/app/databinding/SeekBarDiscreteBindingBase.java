package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;

import com.brinobex.ui_components.views.SeekBarDiscreteView;

/**
 * Base for a discrete seek bar. The bar is fixed at construction, while progress and config are
 * bindables the subclass reacts to.
 */
public abstract class SeekBarDiscreteBindingBase extends ViewDataBinding {
    /**
     * The represented SeekBar.
     */
    public final AppCompatSeekBar seekBar;

    /*
     * Bindables.
     */
    protected Integer progress;
    /**
     * Both values may be null. The subclass treats a null progress as 0 and a null config as all
     * levels at 0.
     */
    protected SeekBarDiscreteView.SeekData config;

    /**
     * Constructor.
     */
    public SeekBarDiscreteBindingBase(Object bindingComponent, View root, int localFieldCount,
                                      AppCompatSeekBar seekBar) {
        super(bindingComponent, root, localFieldCount);

        // The subclass clears this view's binding tag after construction.
        this.seekBar = seekBar;
    }

    /**
     * Set the progress value of the seek view.
     *
     * @param progress The progress to show.
     */
    public abstract void setProgress(Integer progress);

    /**
     * Set the configuration of the seek view.
     *
     * @param config New values.
     */
    public abstract void setConfig(SeekBarDiscreteView.SeekData config);

    public Integer getProgress() {
        return progress;
    }

    public SeekBarDiscreteView.SeekData getConfig() {
        return config;
    }
}
