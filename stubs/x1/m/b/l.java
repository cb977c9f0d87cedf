// Bridge: obfuscated name for kotlin.jvm.internal.PropertyReference1Impl; hands on to it.
package x1.m.b;

public class l extends kotlin.jvm.internal.PropertyReference1Impl {
    public l(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
