// Bridge: obfuscated name for kotlin.jvm.internal.Lambda; hands on to it.
package x1.m.b;

public abstract class j<R> extends kotlin.jvm.internal.Lambda<R> {
    public j(int arity) {
        super(arity);
    }
}
