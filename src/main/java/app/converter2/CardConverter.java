/*
 * Final class with only an empty public constructor and no conversion logic.
 */
package app.converter2;

public final class CardConverter {
	public CardConverter() {
	}
}
