/*
 * Handles the user's answer in the ask-feedback flow for an AskFeedbackPresenter held in owner;
 * kind selects the dialog, and the state's ordinal selects the action. For kind 0, ordinal 0
 * publishes POSITIVE to the rating relay and dismisses. Ordinal 1 signals a retry, requests the
 * in-app review flow with a completion listener, then runs onDone, and ordinal 2 opens the
 * feedback intent and runs onDone. For kind 1, ordinal 0 publishes NEGATIVE and dismisses, and
 * ordinals 1 and 2 only run onDone.
 */
package unnamed;

import android.content.Intent;

import app.charging.ui.AskFeedbackPresenter;
import app.charging.ui.ReviewCompleteListener;

import com.google.android.play.core.tasks.TaskExecutors;

import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReviewFlowHandler extends Lambda<Unit> implements Function1<AskFeedbackPresenter.FeedbackState, Unit> {
    public final int kind;
    public final Object owner;
    /**
     * Expected to be a BehaviorRelay of FeedbackState, because it is cast on use.
     */
    public final Object ratingCallback;
    /**
     * Expected to be a Runnable; it runs for ordinals 1 and 2 under both kinds, but never after a
     * dismiss.
     */
    public final Object onDone;

    @Override
    public final Unit invoke(AskFeedbackPresenter.FeedbackState feedbackState) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            if (feedbackState != null) {
                int ordinal = feedbackState.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            ((Runnable) onDone).run();
                        }
                    } else {
                        ((Runnable) onDone).run();
                    }
                } else {
                    ((com.jakewharton.rxrelay2.BehaviorRelay) ratingCallback).accept(AskFeedbackPresenter.FeedbackState.NEGATIVE);
                    ((AskFeedbackPresenter) owner).dismissRelay.accept(Unit.INSTANCE);
                }
            }
            return Unit.INSTANCE;
        }
        if (feedbackState != null) {
            int ordinal = feedbackState.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        Intent intent = ((AskFeedbackPresenter) owner).appInfo.createFeedbackIntent();
                        ((AskFeedbackPresenter) owner).activity.startActivity(intent);
                        ((Runnable) onDone).run();
                    }
                } else {
                    ((AskFeedbackPresenter) owner).retryRelay.accept(Unit.INSTANCE);
                    AskFeedbackPresenter askFeedbackPresenter = (AskFeedbackPresenter) owner;
                    Runnable runnable = (Runnable) onDone;
                    Intent intent = askFeedbackPresenter.appInfo.createMarketIntent();
                    com.google.android.play.core.tasks.Task<com.google.android.play.core.review.ReviewInfo> request = askFeedbackPresenter.reviewManager.requestReviewFlow();
                    Intrinsics.checkExpressionValueIsNotNull(request, "reviewManager.requestReviewFlow()");
                    // The market intent is built before the review request and handed to the
                    // listener together with it.
                    ReviewCompleteListener listener = new ReviewCompleteListener<>(askFeedbackPresenter, request, intent);
                    // The completion callback is delivered on the main-thread executor.
                    Executor executor = TaskExecutors.MAIN_THREAD;
                    // Registers the completion listener on the review request and flushes pending callbacks.
                    request.addOnCompleteListener(executor, listener);
                    Intrinsics.checkExpressionValueIsNotNull(request, "request.addOnCompleteLis\u2026          }\n            }");
                    // onDone runs right after the listener is registered, without waiting for the
                    // review request to complete.
                    runnable.run();
                }
            } else {
                ((com.jakewharton.rxrelay2.BehaviorRelay) ratingCallback).accept(AskFeedbackPresenter.FeedbackState.POSITIVE);
                ((AskFeedbackPresenter) owner).dismissRelay.accept(Unit.INSTANCE);
            }
        }
        return Unit.INSTANCE;
    }

    public ReviewFlowHandler(int kind, Object owner, Object ratingCallback, Object onDone) {
        super(1);
        this.kind = kind;
        this.owner = owner;
        this.ratingCallback = ratingCallback;
        this.onDone = onDone;
    }
}
