package app.core.data.cache;

import v1.c.x;

public final class InMemoryCache implements Cache {
    /**
     * Bounded store created with the given maximum size.
     */
    public final q1.e.f<CacheKey, x<?>> store;

    public InMemoryCache(int maxSize) {
        this.store = new q1.e.f<>(maxSize);
    }

    @Override
    public <T> void put(CacheKey key, x<Timestamped<T>> value) {
        x1.m.b.i.d(key, "key");
        x1.m.b.i.d(value, "value");
        this.store.b(key, value);
    }

    @Override
    public <T> x<Timestamped<T>> get(CacheKey key) {
        x1.m.b.i.d(key, "key");
        return (x<Timestamped<T>>) this.store.a(key);
    }

    @Override
    public void clear() {
        // The argument -1 is what clear passes to empty the store.
        this.store.c(-1);
    }
}
