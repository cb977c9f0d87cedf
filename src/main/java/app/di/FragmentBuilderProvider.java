/*
 * Looks up a component builder by fragment class in an injected map and returns what the matching
 * entry's get() yields.
 */
package app.di;

import androidx.fragment.app.Fragment;

import app.di.builders.FragmentBuilders;
import app.di.component.ComponentBuilder;

import java.util.Map;

public class FragmentBuilderProvider implements FragmentBuilders {

    public final Map<Class<? extends Fragment>, w1.a.a<ComponentBuilder>> builders;

    public FragmentBuilderProvider(final Map<Class<? extends Fragment>, w1.a.a<ComponentBuilder>> builders) {
        this.builders = builders;
    }

    @Override
    public ComponentBuilder fragmentBuilder(final Class<? extends Fragment> fragment) {

        // Keys match by exact class, so a subclass of a registered fragment is not found and
        // throws here.
        if (!builders.containsKey(fragment)) {
            throw new UnsupportedOperationException("builder not found " + fragment);
        }
        return builders.get(fragment).get();
    }
}
