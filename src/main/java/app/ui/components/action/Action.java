/*
 * Callback that the button click listeners invoke through perform() when a click takes effect.
 */
package app.ui.components.action;

public interface Action {
    void perform();
}
