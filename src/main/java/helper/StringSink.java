package helper;

/**
 * Receives string messages.
 */
public interface StringSink {

    /**
     * Sends a message.
     *
     * @param message the message contents
     */
    void send(String message);

    /**
     * Reports a message.
     *
     * @param report the report contents
     */
    void report(String report);
}
