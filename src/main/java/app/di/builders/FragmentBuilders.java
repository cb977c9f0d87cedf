/*
 * Contract for obtaining a ComponentBuilder keyed by a Fragment class.
 */
package app.di.builders;

import androidx.fragment.app.Fragment;

import app.di.component.ComponentBuilder;

public interface FragmentBuilders {

    ComponentBuilder fragmentBuilder(Class<? extends Fragment> fragment);
}
