/*
 * Navigates up from the fragment of a FirmwareDownloadObserver held in owner, using the navigation
 * controller found from the fragment's view. Kinds 0 and 1 do the same thing, and any other kind
 * throws a NullPointerException.
 */
package unnamed;

import android.view.View;
import androidx.navigation.Navigation;

import app.firmware.download.FirmwareDownloadObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewNavigator extends Lambda<Unit> implements Function0<Unit> {
    public final int kind;
    public final Object owner;

    @Override
    public final Unit invoke() {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            View view = ((FirmwareDownloadObserver) owner).fragment.getView();
            // The fragment must still have a view; once its view is gone, this throws instead of
            // navigating.
            Intrinsics.checkNotNull(view);
            Navigation.findNavController(view).navigateUp();
            return Unit.INSTANCE;
        }
        View view = ((FirmwareDownloadObserver) owner).fragment.getView();
        Intrinsics.checkNotNull(view);
        Navigation.findNavController(view).navigateUp();
        return Unit.INSTANCE;
    }

    public ViewNavigator(int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }
}
