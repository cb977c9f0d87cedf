/*
 * Immutable pair of an access token and its token type. The SerializedName annotations map them to
 * the snake_case JSON keys access_token and token_type for Gson.
 */
package com.brinobex.data.backend.model;

import com.google.gson.annotations.SerializedName;

public final class MarketConsentTokenEntity {

  @SerializedName("access_token")
  private final String accessToken;

  @SerializedName("token_type")
  private final String tokenType;

  public MarketConsentTokenEntity(String accessToken, String tokenType) {
    this.accessToken = accessToken;
    this.tokenType = tokenType;
  }

  public final String getAccessToken() {
    return this.accessToken;
  }

  public final String getTokenType() {
    return this.tokenType;
  }

}
