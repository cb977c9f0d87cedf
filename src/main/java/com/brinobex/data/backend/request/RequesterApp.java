/*
 * Names the two requesting apps; getRequester returns each one's fixed identifier string, such as
 * business for BUSINESS.
 */
package com.brinobex.data.backend.request;

public enum RequesterApp {
	BUSINESS("business"),
	ConnectApp("newMotionConnectApp");

	private final String requester;

	RequesterApp(String requester) {
		this.requester = requester;
	}

	public final String getRequester() {
		return this.requester;
	}
}
