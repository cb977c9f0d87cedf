/*
 * Abstract holder for a layout with four text views kept as fields. The constructor sends its
 * first three arguments to ViewDataBinding and stores the texts.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FourTextBinding extends ViewDataBinding {
    public final TextView captionText;
    public final TextView footerText;
    public final TextView subtitleText;
    public final TextView titleText;

    public FourTextBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        super(obj, view, i);
        // The order differs from the parameters: textView3 to textView5 become title, subtitle and
        // caption, and textView2 becomes the footer.
        this.titleText = textView3;
        this.subtitleText = textView4;
        this.captionText = textView5;
        this.footerText = textView2;
    }
}
