/*
 * Collects every layout id from the two DataBinderMapperImpl lookups and inflates each through
 * DataBindingUtil inside a freshly set-up AppCompatActivity. Failures are gathered into one report
 * rather than stopping at the first. DestinationCheckingFactory is installed on each activity
 * before setup, so nav-host layouts can build their graphs without creating the real destination
 * fragments. A second test calls the app mapper directly with a view carrying another layout's tag
 * and then no tag, and checks that each is refused with its own exception and message.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.navigation.fragment.NavHostFragment;

import app.error2.ErrorLogger;
import app.ext.common.CommonExtensionsKt;

import com.brinobex.businessapp.R;
import com.facebook.drawee.backends.pipeline.Fresco;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Every layout that the app's data-binding mappers name inflates through DataBindingUtil on a
 * themed activity and comes back with its binding, as the screens inflate them; a view without its
 * layout's tag is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class InflateAllLayoutsTest {

    /**
     * The nav-host layout whose graph starts at a fragment that is not in the build yet: the
     * feedback flow's report and submitted screens have layouts and bindings but no class.
     */
    private static final Set<String> START_FRAGMENT_MISSING = new HashSet<>(Arrays.asList(
            "activity_charge_point_feedback"));

    /**
     * The flows' fragments take their view models from their activity's injected factory; this host
     * loads each destination class the graph names and holds a plain fragment (or dialog) in its
     * place.
     */
    private static final class DestinationCheckingFactory extends FragmentFactory {
        @NonNull
        @Override
        public Fragment instantiate(@NonNull ClassLoader classLoader, @NonNull String className) {
            // loadFragmentClass throws when a class the graph names cannot be loaded, so every
            // destination is still checked even though only a plain fragment is returned.
            Class<? extends Fragment> fragmentClass = loadFragmentClass(classLoader, className);
            // Only the nav host itself is built for real, since it is the fragment that inflates
            // and reads the graph.
            if (fragmentClass == NavHostFragment.class) {
                return super.instantiate(classLoader, className);
            }
            // A dialog destination gets a plain DialogFragment, so the placeholder keeps the
            // dialog kind the graph expects.
            return DialogFragment.class.isAssignableFrom(fragmentClass) ? new DialogFragment() : new Fragment();
        }
    }

    @Test
    public void everyMappedLayoutInflatesToItsBinding() {
        // The Application initialises Fresco and sets the shared logger at its start; drawee
        // views and the flows' first fragments need them.
        Context app = RuntimeEnvironment.getApplication();
        // The guard means a second test in the same process skips initialising Fresco again.
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app);
        }
        CommonExtensionsKt.setLogger(new ErrorLogger());

        List<Integer> layouts = new ArrayList<>();
        // Keys are layout resource ids. Both the app's and the UI components module's mappers are
        // read, so the shared component layouts are covered too.
        addKeys(layouts, com.brinobex.businessapp.DataBinderMapperImpl.layoutIds);
        addKeys(layouts, com.brinobex.ui_components.DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP);
        // A floor on the count guards against empty lookups, which would let the loop pass without
        // inflating anything.
        assertTrue(layouts.size() > 200);

        List<String> failures = new ArrayList<>();
        for (int layout : layouts) {
            String name = app.getResources().getResourceEntryName(layout);
            try {
                // A fresh themed activity for each layout: a nav host fragment takes its id in
                // the activity it is inflated in.
                ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
                AppCompatActivity activity = controller.get();
                activity.setTheme(R.style.AppTheme);
                // Set before setup so every fragment the activity's manager creates goes through
                // it, including nav hosts inflated later.
                activity.getSupportFragmentManager().setFragmentFactory(new DestinationCheckingFactory());
                controller.setup();
                LayoutInflater inflater = LayoutInflater.from(activity);
                // Inflated against a throwaway FrameLayout parent without attaching, so layout
                // params resolve as they would in a real parent while the view stays detached.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, new FrameLayout(activity), false);
                if (binding == null) {
                    failures.add(name + ": no binding");
                }
            } catch (Throwable e) {
                Throwable cause = e;
                // Walks to the innermost cause, stopping if a throwable names itself as its cause.
                // The report then shows the root error rather than an inflation wrapper.
                while (cause.getCause() != null && cause.getCause() != cause) {
                    cause = cause.getCause();
                }
                // The feedback nav host is excused only when the root cause is a
                // ClassNotFoundException; any other failure on it is still reported.
                if (START_FRAGMENT_MISSING.contains(name) && cause instanceof ClassNotFoundException) {
                    continue;
                }
                failures.add(name + ": " + cause);
            }
        }
        // The message reads, for example, "2 of 240 layouts fail:" followed by one "name: cause"
        // line per failure.
        assertTrue(failures.size() + " of " + layouts.size() + " layouts fail:\n" + String.join("\n", failures),
                failures.isEmpty());
    }

    @Test
    public void aViewWithoutItsLayoutsTagIsRefused() {
        Context app = RuntimeEnvironment.getApplication();
        com.brinobex.businessapp.DataBinderMapperImpl mapper = new com.brinobex.businessapp.DataBinderMapperImpl();
        android.view.View view = new FrameLayout(app);
        // A tag naming a different layout. The mapper checks the view's tag against the requested
        // layout and throws IllegalArgumentException on a mismatch.
        view.setTag("layout/fragment_cable_option_0");
        try {
            mapper.getDataBinder(null, view, R.layout.fragment_charge_point_feed_back_report);
            fail("a view tagged for another layout was bound");
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("The tag for fragment_charge_point_feed_back_report is invalid"));
        }
        // With no tag at all, the mapper throws a RuntimeException with its own message instead of
        // the mismatch one.
        view.setTag(null);
        try {
            mapper.getDataBinder(null, view, R.layout.fragment_charge_point_feed_back_report);
            fail("an untagged view was bound");
        } catch (RuntimeException e) {
            assertEquals("view must have a tag", e.getMessage());
        }
    }

    /**
     * SparseIntArray keys are read by index; keyAt(i) for every i below size() yields all keys.
     */
    private static void addKeys(List<Integer> layouts, SparseIntArray ids) {
        for (int i = 0; i < ids.size(); i++) {
            layouts.add(ids.keyAt(i));
        }
    }
}
