// Bridge: obfuscated name for io.reactivex.functions.BiConsumer; hands on to it.
package v1.c.h0;

public interface b<T1, T2> extends io.reactivex.functions.BiConsumer<T1, T2> {
}
