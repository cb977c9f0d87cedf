// Bridge: obfuscated name for javax.inject.Provider; hands on to it.
package w1.a;

public interface a<T> extends javax.inject.Provider<T> {
}
