// Bridge: obfuscated name for a merged static bag (androidx.databinding.adapters.*BindingAdapter, androidx.lifecycle.ViewModelProviders, androidx.navigation.Navigation, androidx.core.widget.TextViewCompat); hands on to them.
package q1.h.b;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.core.widget.TextViewCompat;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

public final class e {
    private e() {
    }

    /** TextViewBindingAdapter.getTextString(view) */
    public static String F(TextView view) {
        return TextViewBindingAdapter.getTextString(view);
    }

    /** ViewModelProviders.of(fragment, factory) */
    public static ViewModelProvider L(Fragment fragment, ViewModelProvider.Factory factory) {
        return ViewModelProviders.of(fragment, factory);
    }

    /** ViewModelProviders.of(activity, factory) */
    public static ViewModelProvider M(FragmentActivity activity, ViewModelProvider.Factory factory) {
        return ViewModelProviders.of(activity, factory);
    }

    /** CompoundButtonBindingAdapter.setChecked(view, checked) */
    public static void V(CompoundButton view, boolean checked) {
        CompoundButtonBindingAdapter.setChecked(view, checked);
    }

    /** RadioGroupBindingAdapter.setCheckedButton(view, id) */
    public static void W(RadioGroup view, int id) {
        RadioGroupBindingAdapter.setCheckedButton(view, id);
    }

    /** CompoundButtonBindingAdapter.setListeners(view, listener, attrChange) */
    public static void b0(CompoundButton view, CompoundButton.OnCheckedChangeListener listener,
            InverseBindingListener attrChange) {
        CompoundButtonBindingAdapter.setListeners(view, listener, attrChange);
    }

    /** TextViewBindingAdapter.setText(view, text) */
    public static void e0(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    /** TextViewCompat.setTextAppearance(textView, resId) */
    public static void f0(TextView textView, int resId) {
        TextViewCompat.setTextAppearance(textView, resId);
    }

    /** TextViewBindingAdapter.setTextWatcher(view, before, on, after, textAttrChanged) */
    public static void g0(TextView view, TextViewBindingAdapter.BeforeTextChanged before,
            TextViewBindingAdapter.OnTextChanged on, TextViewBindingAdapter.AfterTextChanged after,
            InverseBindingListener textAttrChanged) {
        TextViewBindingAdapter.setTextWatcher(view, before, on, after, textAttrChanged);
    }

    /** Navigation.findNavController(activity, viewId) */
    public static NavController v(Activity activity, int viewId) {
        return Navigation.findNavController(activity, viewId);
    }

    /** Navigation.findNavController(view) */
    public static NavController w(View view) {
        return Navigation.findNavController(view);
    }
}
