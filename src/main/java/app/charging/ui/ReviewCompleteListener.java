package app.charging.ui;

import android.content.Intent;

/**
 * Launches the in-app review flow when the review request succeeded, otherwise opens the fallback
 * intent.
 */
public final class ReviewCompleteListener<ResultT> implements g.i.a.c.a.i.a<g.i.a.c.a.g.a> {

    public final AskFeedbackPresenter presenter;
    public final g.i.a.c.a.i.r reviewTask;
    public final Intent fallbackIntent;

    @Override
    public final void a(g.i.a.c.a.i.r<g.i.a.c.a.g.a> result) {
        x1.m.b.i.d(result, "result");
        // Success is read from the stored review task rather than from the result passed in.
        if (reviewTask.f()) {
            Object value = result.e();
            x1.m.b.i.c(value, "result.result");
            g.i.a.c.a.g.a reviewInfo = (g.i.a.c.a.g.a) value;
            AskFeedbackPresenter feedbackPresenter = presenter;
            x1.m.b.i.c(feedbackPresenter.reviewManager.a(feedbackPresenter.activity, reviewInfo), "reviewManager.launchRevi\u2026low(activity, reviewInfo)");
        } else {
            presenter.activity.startActivity(fallbackIntent);
        }
    }

    public ReviewCompleteListener(AskFeedbackPresenter presenter, g.i.a.c.a.i.r reviewTask, Intent fallbackIntent) {
        this.presenter = presenter;
        this.reviewTask = reviewTask;
        this.fallbackIntent = fallbackIntent;
    }
}
