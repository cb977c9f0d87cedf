/*
 * Logs each option toggle value through the view's logger and tag when StrictFlags.enabled is set.
 * When it is not set, values are dropped.
 */
package app.charging.ui;

import app.charging.session.Option;
import app.load.response.StrictFlags;

import io.reactivex.functions.Consumer;

public final class OptionLogger<T> implements Consumer<Boolean> {
    public final ModelDetailViewImpl view;
    public final Option option;

    public OptionLogger(ModelDetailViewImpl modelDetailViewImpl, Option option) {
        this.view = modelDetailViewImpl;
        this.option = option;
    }

    @Override
    public void accept(Boolean bool) {
        if (StrictFlags.enabled) {
            ModelDetailViewImpl view = this.view;
            view.logger.d(view.tag, "option %s %b", this.option, bool);
        }
    }
}
