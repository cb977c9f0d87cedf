/*
 * Response carrying only a message string after a session is stopped.
 */
package com.brinobex.data.backend.response;

public class StopSessionResponse {

  public String message;

}
