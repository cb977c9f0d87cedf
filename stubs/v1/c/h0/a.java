// Bridge: obfuscated name for io.reactivex.functions.Action; hands on to it.
package v1.c.h0;

public interface a extends io.reactivex.functions.Action {
}
