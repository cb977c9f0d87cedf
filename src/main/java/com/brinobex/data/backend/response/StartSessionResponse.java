/*
 * Response carrying the id of the session that was started.
 */
package com.brinobex.data.backend.response;

public class StartSessionResponse {

	public String sessionId;
}
