/*
 * Toolbar contract that can hide itself or show a badge with an integer.
 */
package app.presentation;

import g.a.b.a.events.ContextHolder;

public interface ToolbarView extends BaseView, ContextHolder {
    void hide();

    void showBadge(int i);
}
