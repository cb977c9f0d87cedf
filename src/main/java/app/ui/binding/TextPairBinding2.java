/*
 * Abstract binding for two labels and the two strings bound to them. TitleSubtitleBinding2
 * implements the setters, storing each string in its field and marking it dirty.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding2 extends ViewDataBinding {

    public final TextView firstLabel, secondLabel;
    public String firstText;
    public String secondText;

    public TextPairBinding2(Object component, View root, int fieldCount, TextView firstLabel, TextView secondLabel) {
        super(component, root, fieldCount);

        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    public abstract void setFirstText(String text);
    public abstract void setSecondText(String text);
}
