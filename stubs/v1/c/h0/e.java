// Bridge: obfuscated name for io.reactivex.functions.Consumer; hands on to it.
package v1.c.h0;

public interface e<T> extends io.reactivex.functions.Consumer<T> {
}
