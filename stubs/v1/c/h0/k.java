// Bridge: obfuscated name for io.reactivex.functions.Function; hands on to it.
package v1.c.h0;

public interface k<T, R> extends io.reactivex.functions.Function<T, R> {
}
