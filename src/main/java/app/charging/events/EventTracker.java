package app.charging.events;

/**
 * Callbacks for recording screens, clicks, timings, events, errors and toggle changes.
 */
public interface EventTracker {
	void trackView(String screenName, String viewName);
	void trackClick(String screenName, String viewName);
	void trackTiming(String category, String name, long millis);
	void trackEvent(String category, String action, String label);
	/** An event without a label, sent as the click of that category and action. */
	default void trackEvent(String category, String action) {
		trackClick(category, action);
	}
	void trackError(String e);
	void trackToggle(String name, boolean on);
	void trackScreen(String name);
}
