package app.subscription.countries;

import app.subscription.optional.OptionalValue;

public interface PushTokenRepository {
    v1.c.b clear();

    /**
     * InterestsSubscriberImpl throws if this yields anything but PresentValue or AbsentValue.
     */
    v1.c.x<OptionalValue> get();

    v1.c.b set(OptionalValue.PresentValue pushToken);
}
