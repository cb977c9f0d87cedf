/*
 * Request body that registers a platform token for charge session state notifications on the given
 * interests.
 */
package com.brinobex.data.backend.request;

public class ChargeSessionStateNotificationBody {

	public String platformToken;

	public String[] interests;

	public ChargeSessionStateNotificationBody(String platformToken, String[] interests) {
		this.platformToken = platformToken;
		this.interests = interests;
	}

}
