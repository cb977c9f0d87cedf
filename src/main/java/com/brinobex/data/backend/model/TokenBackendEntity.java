/*
 * Token response record whose snake_case field names match the JSON keys directly; expires_in is a
 * primitive long, so it is 0 when absent.
 */
package com.brinobex.data.backend.model;

public class TokenBackendEntity {

  public String token_type;

  public long expires_in;

  public String access_token;

  public String refresh_token;

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("TokenBackendEntity{");
    sb.append("token_type='").append(token_type).append('\'');
    sb.append(", expires_in=").append(expires_in);
    sb.append(", access_token='").append(access_token).append('\'');
    sb.append(", refresh_token='").append(refresh_token).append('\'');
    sb.append('}');
    return sb.toString();
  }
}
