/*
 * Wraps a list of ChargeCardBackendEntity results inside an _embedded object; either level stays
 * null when unset.
 */
package com.brinobex.data.backend.response;

import com.brinobex.data.backend.model.ChargeCardBackendEntity;

import java.util.List;

public class LanleViaResponse {

  public Embedded _embedded;

  public static class Embedded {
    public List<ChargeCardBackendEntity> results;
  }

}
