package app.ui.binding;

import com.brinobex.ui_components.views.HcPrimaryButtonView;

/**
 * Binding adapter for the string_res attribute: the button shows the text of the given string
 * resource.
 */
public final class SetStringResource {

    private SetStringResource() {
    }

    public static void applystring_res(HcPrimaryButtonView view, int stringRes) {
        view.setTextButton(view.getResources().getString(stringRes));
    }
}
