package app.standin;

/**
 * Stand-in for the values of the app's native "keys" library, which does not exist on this
 * machine. Each key comes from a setting, the system property "keys.&lt;name&gt;" (empty when
 * unset); nothing here holds or decodes a real key. Under Robolectric the library's
 * System.loadLibrary("keys") call stays in place and is a no-op (Robolectric intercepts it), and
 * the native methods that read the keys are answered by the shadows beside this class.
 */
final class NativeKeys {

    private NativeKeys() {
    }

    static String setting(String name) {
        return System.getProperty("keys." + name, "");
    }
}
