// Bridge: obfuscated name for com.google.common.collect.ImmutableMap; hands on to it.
package g.i.b.b;

import com.google.common.collect.ImmutableMap;

public final class d {
    private d() {
    }

    /** ImmutableMap.Builder */
    public static class a<K, V> extends ImmutableMap.Builder<K, V> {
        public a() {
            super();
        }

        /** Builder.put(key, value) */
        public a<K, V> b(K key, V value) {
            put(key, value);
            return this;
        }

        /** Builder.build() */
        public ImmutableMap<K, V> a() {
            return build();
        }
    }

    /** ImmutableMap.of(k1, v1, k2, v2, k3, v3) */
    public static <K, V> ImmutableMap<K, V> d(K k1, V v1, K k2, V v2, K k3, V v3) {
        return ImmutableMap.of(k1, v1, k2, v2, k3, v3);
    }

    /** ImmutableMap.of(k1, v1, k2, v2, k3, v3, k4, v4) */
    public static <K, V> ImmutableMap<K, V> e(K k1, V v1, K k2, V v2, K k3, V v3, K k4, V v4) {
        return ImmutableMap.of(k1, v1, k2, v2, k3, v3, k4, v4);
    }
}
