/*
 * Replaces the fragment shown in AddAccountActivity's scroll container, which it reaches through
 * the observer that created it. showFragment does the work, and invoke lets the class serve as a
 * two-argument Kotlin function returning Unit.
 */
package app.ui.observers;

import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import com.brinobex.presentation.mobile.activity.AddAccountActivity;

import app.ext.common.CommonExtensionsKt;
import app.ui.binding.ToolbarScrollBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FragmentLauncher extends Lambda<Unit> implements Function2<Fragment, Boolean, Unit> {
    public final AddAccountEventObserver host;

    public final void showFragment(Fragment fragment, boolean addToBackStack) {
        x1.m.b.i.d(fragment, "fragment");
        AddAccountActivity activity = this.host.activity;
        ToolbarScrollBinding binding = activity.binding;
        // A binding that is not yet set ends in a throw before any fragment is touched.
        if (binding == null) {
            x1.m.b.i.g("binding");
            throw null;
        }

        ScrollView container = binding.scrollView;
        x1.m.b.i.c(container, "binding.fragmentContainer");
        CommonExtensionsKt.replaceFragment(activity, container, fragment, addToBackStack);
    }

    @Override
    public Unit invoke(Fragment fragment, Boolean addToBackStack) {
        // A null addToBackStack would throw a NullPointerException when it is unboxed here.
        this.showFragment(fragment, addToBackStack);
        return Unit.INSTANCE;
    }

    public FragmentLauncher(AddAccountEventObserver host) {
        // Arity 2 for the Kotlin Lambda base, matching Function2.
        super(2);
        this.host = host;
    }
}
