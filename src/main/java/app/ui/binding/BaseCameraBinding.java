/*
 * Abstract base for a camera screen binding. It keeps the toolbar, a nested ViewAction2Binding for
 * an included action layout, the graphic overlay and the camera preview, all passed in by a
 * concrete subclass, and it forwards the component, root view and layout to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.brinobex.businessapp.databinding.ViewAction2Binding;
import com.brinobex.presentation.mobile.widget.CameraSourcePreview;
import com.brinobex.presentation.mobile.widget.GraphicOverlay;
import com.brinobex.presentation.mobile.widget.TransparentAreaBannerBorderWhiteOverlayView;

public abstract class BaseCameraBinding extends ViewDataBinding {

    public final Toolbar toolbar;
    /**
     * This is a binding object for an included layout, not a view, so the included views are
     * reached through its own fields.
     */
    public final ViewAction2Binding actionBinding;
    public final GraphicOverlay overlay;
    public final CameraSourcePreview preview;

    public BaseCameraBinding(Object component, View view, int layoutRes,
        Toolbar toolbar,
        ViewAction2Binding actionBinding,
        GraphicOverlay overlay,
        CameraSourcePreview preview,
        TransparentAreaBannerBorderWhiteOverlayView areaTransparentAreaView) {
        super(component, view, layoutRes);
        this.toolbar = toolbar;
        this.actionBinding = actionBinding;
        this.overlay = overlay;
        this.preview = preview;
    }

}
