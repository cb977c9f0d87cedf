/*
 * Handles completion of the review-info request. On success it starts the in-app review flow with
 * the returned ReviewInfo; otherwise it opens fallbackIntent from the activity.
 */
package app.charging.ui;

import android.content.Intent;

public final class ReviewCompleteListener<ResultT> implements com.google.android.play.core.tasks.OnCompleteListener<com.google.android.play.core.review.ReviewInfo> {

    public final AskFeedbackPresenter presenter;
    public final com.google.android.play.core.tasks.Task reviewTask;
    public final Intent fallbackIntent;

    @Override
    public final void onComplete(com.google.android.play.core.tasks.Task<com.google.android.play.core.review.ReviewInfo> result) {
        x1.m.b.i.d(result, "result");
        // The branch is chosen by the reviewTask passed to the constructor, while the ReviewInfo
        // is read from the result argument.
        if (reviewTask.isSuccessful()) {
            Object value = result.getResult();
            x1.m.b.i.c(value, "result.result");
            com.google.android.play.core.review.ReviewInfo reviewInfo = (com.google.android.play.core.review.ReviewInfo) value;
            AskFeedbackPresenter feedbackPresenter = presenter;
            // Only the launch happens here; no listener is attached to the task that
            // launchReviewFlow returns.
            x1.m.b.i.c(feedbackPresenter.reviewManager.launchReviewFlow(feedbackPresenter.activity, reviewInfo), "reviewManager.launchRevi\u2026low(activity, reviewInfo)");
        } else {
            presenter.activity.startActivity(fallbackIntent);
        }
    }

    public ReviewCompleteListener(AskFeedbackPresenter presenter, com.google.android.play.core.tasks.Task reviewTask, Intent fallbackIntent) {
        this.presenter = presenter;
        this.reviewTask = reviewTask;
        this.fallbackIntent = fallbackIntent;
    }
}
