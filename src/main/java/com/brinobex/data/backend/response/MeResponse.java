/*
 * Holds a user's profile fields plus a links object.
 */
package com.brinobex.data.backend.response;

import com.google.gson.annotations.SerializedName;

public class MeResponse {

  public String id;
  public String firstName;
  public String lastName;
  public String email;
  public String countryCode;

  public Links _links;

  public static class Links {
    /**
     * Gson maps the hyphenated charge-session-history key onto this field, since a Java name
     * cannot contain hyphens.
     */
    @SerializedName("charge-session-history")
    public Link sessionHistory;
  }

  public static class Link {
    public String href;
  }

}
