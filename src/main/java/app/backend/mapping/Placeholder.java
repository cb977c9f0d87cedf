/*
 * Empty class; PlaceholderProvider creates its instances.
 */
package app.backend.mapping;

public class Placeholder {
}
