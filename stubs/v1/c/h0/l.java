// Bridge: obfuscated name for io.reactivex.functions.LongConsumer; hands on to it.
package v1.c.h0;

public interface l extends io.reactivex.functions.LongConsumer {
}
