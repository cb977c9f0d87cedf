/*
 * Single-method contract that draws a CoBrandingViewModel.ViewState.
 */
package app.presentation;

import app.business.details.CoBrandingViewModel;

public interface ItemRenderer {
    void render(CoBrandingViewModel.ViewState viewState);
}
