package app.load.response;

public class ErrorLogging {

    /**
     * Built once in the static initializer and shared by every caller.
     */
    public static final v1.c.h0.e<Throwable> errorConsumer;

    static {
        errorConsumer = new v1.c.h0.e<Throwable>() {

            @Override
            public void accept(final Throwable throwable) {
                // Errors are ignored.
            }
        };
    }
}
