/*
 * Immutable pair of integer width and height, stored as given without any range checks.
 */
package app.geometry;

public class Dimensions {

    public final int width;
    public final int height;

    public Dimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
