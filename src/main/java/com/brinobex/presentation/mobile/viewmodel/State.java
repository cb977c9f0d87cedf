/*
 * States can serve as keys or be compared by value, because hashCode is the int itself. For
 * example, two separate new State(2) objects match as the same key in a HashMap.
 */
package com.brinobex.presentation.mobile.viewmodel;

/**
 * A load state told apart by its int alone (see {@code StatefulViewModel.States}): two states with
 * the same int are equal.
 */
public final class State {

    public final int value;

    public State(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof State && ((State) other).value == value);
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return "State(value=" + value + ")";
    }
}
