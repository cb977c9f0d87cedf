/*
 * Abstract base for a map screen binding that holds the flags and fab included bindings, a Google
 * Maps MapView, and the frame and linear containers around it. It declares no variables or
 * abstract setters, so it only exposes the views that a subclass constructor passes in, keeping
 * them as final fields for the screen code to reach.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

public abstract class MapBinding extends ViewDataBinding {
    public final FlagsBinding flagsBinding;
    public final FabBaseBinding fabBinding;
    public final MapView mapView;
    public final LinearLayout linearContainer;
    public final FrameLayout topFrame;
    public final FrameLayout bottomFrame;
    public final LinearLayout bottomContainer;

    public MapBinding(Object bindingComponent, View root, int localFieldCount, FlagsBinding flagsBinding, FabBaseBinding fabBinding, MapView mapView, LinearLayout linearContainer, FrameLayout topFrame, FrameLayout bottomFrame, FrameLayout extraFrame, LinearLayout bottomContainer) {
        super(bindingComponent, root, localFieldCount);
        this.flagsBinding = flagsBinding;
        this.fabBinding = fabBinding;
        this.mapView = mapView;
        this.linearContainer = linearContainer;
        this.topFrame = topFrame;
        this.bottomFrame = bottomFrame;
        this.bottomContainer = bottomContainer;
    }
}
