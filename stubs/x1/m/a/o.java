// Bridge: obfuscated name for kotlin.jvm.functions.Function2; hands on to it.
package x1.m.a;

public interface o<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
