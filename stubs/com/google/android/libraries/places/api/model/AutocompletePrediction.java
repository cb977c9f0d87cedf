/*
 * Holds a prediction as plain strings, and the getters ignore the style that the SDK applies to
 * matched text.
 */
package com.google.android.libraries.places.api.model;

/**
 * Stand-in for the Places SDK's AutocompletePrediction: a place matching the typed query, with the
 * place's name as primary text, its address as secondary text, and both, comma-separated, as full
 * text.
 */
public final class AutocompletePrediction {
    private final String placeId;
    private final String primaryText;
    private final String secondaryText;

    public AutocompletePrediction(String placeId, String primaryText, String secondaryText) {
        this.placeId = placeId;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public String getPlaceId() {
        return placeId;
    }

    public CharSequence getPrimaryText(android.text.style.CharacterStyle style) {
        return primaryText;
    }

    public CharSequence getSecondaryText(android.text.style.CharacterStyle style) {
        return secondaryText;
    }

    public CharSequence getFullText(android.text.style.CharacterStyle style) {
        if (secondaryText == null || secondaryText.isEmpty()) {
            return primaryText;
        }
        return primaryText + ", " + secondaryText;
    }
}
