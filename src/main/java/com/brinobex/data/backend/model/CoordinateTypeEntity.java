/*
 * Holds two type strings as constants; the private constructor leaves INSTANCE as the only object
 * created.
 */
package com.brinobex.data.backend.model;

public final class CoordinateTypeEntity {

  public static final String CREDIT_CARD = "creditCard";

  public static final String IBAN = "nationalAccount";

  public static final CoordinateTypeEntity INSTANCE = new CoordinateTypeEntity();

  private CoordinateTypeEntity() {
  }
}
