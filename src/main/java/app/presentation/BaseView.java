/*
 * Empty marker interface that many view contracts in this package extend.
 */
package app.presentation;

public interface BaseView {
}
