/*
 * Logs ratings analytics events for feedback states emitted by an AskFeedbackPresenter held in
 * owner; kind picks the table of events. Kind 0 logs that the ratings dialog was shown, and only
 * on ordinal 0. Kind 1 logs likes_app, rate_in_appstore or feedback for ordinals 0, 1 and 2. Kind
 * 2 logs dont_like_app, dont_want_to_rate or dont_want_to_give_feedback for the same ordinals. A
 * null state or an ordinal above 2 logs nothing.
 */
package unnamed;

import app.charging.ui.AskFeedbackPresenter;

import io.reactivex.functions.Consumer;

public final class FeedbackTracker<T> implements Consumer {
    /**
     * 0, 1 or 2; any other value throws a NullPointerException on the first item accepted.
     */
    public final int kind;
    public final Object owner;

    @Override
    public final void accept(Object o) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    throw null;
                }
                AskFeedbackPresenter.FeedbackState feedbackState = (AskFeedbackPresenter.FeedbackState) o;
                if (feedbackState != null) {
                    // The event depends on the declaration order of FeedbackState constants, so
                    // reordering them changes which event is logged.
                    int ordinal = feedbackState.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal == 2) {
                                ((AskFeedbackPresenter) owner).analytics.trackEvent("ratings", "dont_want_to_give_feedback");
                            }
                        } else {
                            ((AskFeedbackPresenter) owner).analytics.trackEvent("ratings", "dont_want_to_rate");
                        }
                    } else {
                        ((AskFeedbackPresenter) owner).analytics.trackEvent("ratings", "dont_like_app");
                    }
                }
                return;
            }
            AskFeedbackPresenter.FeedbackState feedbackState = (AskFeedbackPresenter.FeedbackState) o;
            if (feedbackState != null) {
                int ordinal = feedbackState.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            ((AskFeedbackPresenter) owner).analytics.trackEvent("ratings", "feedback");
                        }
                    } else {
                        ((AskFeedbackPresenter) owner).analytics.trackEvent("ratings", "rate_in_appstore");
                    }
                } else {
                    ((AskFeedbackPresenter) owner).analytics.trackEvent("ratings", "likes_app");
                }
            }
            return;
        }
        AskFeedbackPresenter.FeedbackState feedbackState = (AskFeedbackPresenter.FeedbackState) o;
        // Only the first state counts as the dialog being shown; other states are ignored by this
        // kind.
        if (feedbackState != null && feedbackState.ordinal() == 0) {
            ((AskFeedbackPresenter) owner).analytics.trackEvent("ratings", "ratings_dialog_shown");
        }
    }

    public FeedbackTracker(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
