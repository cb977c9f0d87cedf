// Bridge: obfuscated name for io.reactivex.functions.BiFunction; hands on to it.
package v1.c.h0;

public interface c<T1, T2, R> extends io.reactivex.functions.BiFunction<T1, T2, R> {
}
