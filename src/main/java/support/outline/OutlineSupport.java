/*
 * Looks up the resource id through the view's own Resources and passes the resulting string to the
 * button's text setter. The class holds only this static helper and cannot be instantiated.
 */
package support.outline;

import androidx.annotation.StringRes;

import com.brinobex.ui_components.views.HcPrimaryButtonView;

/**
 * Binding adapter of the home-charger primary button: its title given as a string resource.
 */
public final class OutlineSupport {

    private OutlineSupport() {
    }

    /**
     * Sets the button's title to the text of the string resource.
     */
    public static void setTitleFromRes(HcPrimaryButtonView view, @StringRes int titleRes) {
        view.setTextButton(view.getResources().getString(titleRes));
    }
}
