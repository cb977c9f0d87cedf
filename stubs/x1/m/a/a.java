// Bridge: obfuscated name for kotlin.jvm.functions.Function0; hands on to it.
package x1.m.a;

public interface a<R> extends kotlin.jvm.functions.Function0<R> {
}
