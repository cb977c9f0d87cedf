/*
 * Declares an empty class with no fields or methods; PreferenceLocalStore creates one and holds
 * it.
 */
package app.charging.repository.impl;

public class ConnectorTypeMapper {
}
