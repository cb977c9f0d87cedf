/*
 * Minimal builder contract whose single build method produces a value of type C.
 */
package app.di.component;

public interface SimpleBuilder<C> {

    C build();
}
