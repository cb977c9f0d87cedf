// Bridge: obfuscated name for io.reactivex.functions.Predicate; hands on to it.
package v1.c.h0;

public interface m<T> extends io.reactivex.functions.Predicate<T> {
}
