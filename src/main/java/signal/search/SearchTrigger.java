/*
 * The private constructor keeps INSTANCE the only object, so comparing triggers by identity or
 * with equals gives the same answer.
 */
package signal.search;

/**
 * Signal that a search must run again, emitted whenever a filter changes or is cleared. It carries
 * no data, so a single shared instance stands for every trigger.
 */
public final class SearchTrigger {
    public static final SearchTrigger INSTANCE = new SearchTrigger();

    private SearchTrigger() {
    }

    @Override
    public String toString() {
        return "SearchTrigger";
    }
}
