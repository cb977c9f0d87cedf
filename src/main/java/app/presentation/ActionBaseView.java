/*
 * Joins the BaseView marker with Action and redeclares Action's run2 method.
 */
package app.presentation;

import app.presentation.events.Action;

public interface ActionBaseView extends BaseView, Action {
    @Override
    void run2();
}
