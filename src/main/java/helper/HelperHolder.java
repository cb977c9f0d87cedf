package helper;

/**
 * Holds an instance of {@link StringSink}.
 */
public final class HelperHolder {
    /**
     * The wrapped sink, fixed at construction.
     */
    public final StringSink helper;

    public HelperHolder(final StringSink helper) {
        this.helper = helper;
    }

}
