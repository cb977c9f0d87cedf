// Bridge: obfuscated name for dagger.Lazy; hands on to it.
package s1;

public interface a<T> extends dagger.Lazy<T> {
}
