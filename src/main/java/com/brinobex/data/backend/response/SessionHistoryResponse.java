/*
 * Wraps the list of charge session history items inside an _embedded object.
 */
package com.brinobex.data.backend.response;

import com.brinobex.data.backend.model.HistorySessionBackendEntity;

import java.util.List;

public class SessionHistoryResponse {

  public Embedded _embedded;

  public static class Embedded {
    public List<HistorySessionBackendEntity> items;
  }
}
