package j1.a

internal class l1 : x1.k.a(a) {
    /**
     * The companion object is also the key given to the superclass, so every l1 shares one key.
     */
    companion object a : x1.k.f.b<l1>
}
