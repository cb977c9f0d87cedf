/*
 * Wraps an optional value as one of two subclasses: Present carries any object, null included, and
 * Absent exists only as the shared ABSENT instance. The private constructor keeps these two as the
 * only subclasses, so callers tell them apart with instanceof.
 */
package app.charging;

/**
 * A value that a screen result may or may not carry: Present holds it, Absent stands for none.
 */
public abstract class Maybe {

    private Maybe() {
    }

    public static final class Present extends Maybe {
        public final Object value;

        public Present(Object value) {
            this.value = value;
        }

        @Override
        public boolean equals(Object other) {
            // Two Presents are equal when their values are equal by Objects.equals, so two holding
            // null are equal too.
            return this == other
                    || (other instanceof Present && java.util.Objects.equals(value, ((Present) other).value));
        }

        @Override
        public int hashCode() {
            return value != null ? value.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Present(value=" + value + ")";
        }
    }

    public static final class Absent extends Maybe {
        /**
         * Absent does not override equals, so identity comparison is enough, since the private
         * constructor allows no other instance.
         */
        public static final Absent ABSENT = new Absent();

        private Absent() {
        }

        @Override
        public String toString() {
            return "Absent";
        }
    }
}
