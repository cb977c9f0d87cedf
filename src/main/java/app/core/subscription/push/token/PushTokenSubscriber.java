package app.core.subscription.push.token;

public interface PushTokenSubscriber {
    /**
     * The shown implementation always wraps the token as a PresentValue before storing it.
     */
    v1.c.b subscribe(String pushToken);
}
