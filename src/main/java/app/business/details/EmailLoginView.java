package app.business.details;

/**
 * The view side of email login: input reset, progress and observable button state.
 */
public interface EmailLoginView {
    void clearInput();

    void hideProgress();

    q1.q.q<Boolean> isLoading();

    q1.q.q<Boolean> isSubmitEnabled();
}
