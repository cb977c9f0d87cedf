/*
 * Cache key identified only by a Class. Every SingletonKey built from the same class is equal and
 * hashes the same, giving one cache slot per class.
 */
package app.core.data.cache;

public final class SingletonKey implements CacheKey {
    public final Class<?> clazz;

    public SingletonKey(Class<?> clazz) {
        x1.m.b.i.d(clazz, "clazz");
        this.clazz = clazz;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity short-circuits to true; otherwise the other object must be a SingletonKey
        // holding an equal class.
        if (this != obj) {
            if (obj instanceof SingletonKey) {
                SingletonKey singletonKey = (SingletonKey) obj;
                if (x1.m.b.i.a(this.clazz, singletonKey.clazz)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Class<?> cls = this.clazz;
        // A null class hashes to 0.
        if (cls != null) {
            return cls.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("SingletonKey(clazz=");
        builder.append(this.clazz);
        builder.append(")");
        return builder.toString();
    }
}
