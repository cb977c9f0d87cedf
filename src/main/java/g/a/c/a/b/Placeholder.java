/*
 * Empty class with no fields or methods; Settings holds one instance of it.
 */
package g.a.c.a.b;

public class Placeholder {
}
