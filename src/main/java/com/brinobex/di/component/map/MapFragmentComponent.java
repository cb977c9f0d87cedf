/*
 * Declares the map tab's injector as a ComponentDef over MapFragment; its nested Builder, through
 * ComponentBuilder, takes the MapModule the build needs, and the built component's inject fills
 * the fragment.
 */
package com.brinobex.di.component.map;

import com.brinobex.presentation.mobile.fragment.MapFragment;

import app.di.component.ComponentBuilder;
import app.di.fragment.MapModule;
import app.di.scope.ComponentDef;

/**
 * Injects the map tab (MapFragment); the host activity hands out its builder, which must be given
 * the MapModule (the fragment's binding) before building.
 */
public interface MapFragmentComponent extends ComponentDef<MapFragment> {
    void inject(MapFragment fragment);

    interface Builder extends ComponentBuilder<MapFragmentComponent, MapModule> {
        /** Sets the module the subcomponent is built from; same as withModule. */
        Builder module(MapModule module);
    }
}
