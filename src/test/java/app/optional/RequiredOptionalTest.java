/*
 * Checks that Required and Optional cases behave as values: map transforms only a Present value,
 * and equality and toString follow the content.
 */
package app.optional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class RequiredOptionalTest {

    @Test
    public void presentMapsItsValueAndMissingStaysMissing() {
        Required<Integer> present = new Required.Present<>(20);
        assertEquals(new Required.Present<>("20 kWh"), present.map(v -> v + " kWh"));
        // Mapping Missing returns the shared singleton itself, not a new object.
        assertSame(Required.Missing.INSTANCE, Required.Missing.INSTANCE.map(v -> "never"));
    }

    @Test
    public void valuesAreComparedByContent() {
        assertEquals(new Required.Present<>("a"), new Required.Present<>("a"));
        assertNotEquals(new Required.Present<>("a"), new Required.Present<>("b"));
        assertEquals(new Optional.Some<>(3), new Optional.Some<>(3));
        assertNotEquals(new Optional.Some<>(3), Optional.None.INSTANCE);
        assertEquals("Present(value=7)", new Required.Present<>(7).toString());
    }
}
