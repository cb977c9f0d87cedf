/*
 * Abstract data-binding holder for a camera scan screen: an included app bar binding, a graphic
 * overlay and a camera preview. It also holds a nullable CheckedChangeHandler variable that a
 * subclass stores through setCamera.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.charging.items.CheckedChangeHandler;

import com.brinobex.presentation.mobile.widget.CameraSourcePreview;
import com.brinobex.presentation.mobile.widget.GraphicOverlay;

public abstract class CameraScanBinding extends ViewDataBinding {
    // views
    @NonNull
    public final AppBarBinding header;

    @NonNull
    public final GraphicOverlay overlay;

    @NonNull
    public final CameraSourcePreview preview;
    // variables
    @Nullable
    public CheckedChangeHandler camera;

    public CameraScanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarBinding header
        , GraphicOverlay overlay
        , CameraSourcePreview preview
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.overlay = overlay;
        this.preview = preview;
    }
    
    public abstract void setCamera(@Nullable CheckedChangeHandler camera);

}
