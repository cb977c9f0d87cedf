/*
 * Navigation contract with close and navigateTo by string; BEGIN_INDEX is set from beginIndex,
 * which returns 0.
 */
package app.presentation;

public interface Navigator {

    public static final int BEGIN_INDEX = beginIndex();

    void close();

    void navigateTo(String str);

    static int beginIndex() {
        return 0;
    }
}
