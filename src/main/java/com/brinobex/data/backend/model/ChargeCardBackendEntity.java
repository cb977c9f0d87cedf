/*
 * Plain mutable record of one charge card, with identifiers, blocked and payment flags, provider
 * and display data, and no behaviour of its own.
 */
package com.brinobex.data.backend.model;

import app.charging.session.Provider;

public class ChargeCardBackendEntity {

  public String id;
  
  public String emaId;
  
  public String rfid;
  
  public String paymentId;
  
  public String printedNumber;
  
  public boolean blocked;
  
  public String cardName;
  
  public boolean paymentDetailsRequired;
  
  public Provider providerId;
  
  public String providerName;
  
  public String imageUrl;

  public String managedBy;
  
  public String chargingType;
}
