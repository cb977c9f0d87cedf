/*
 * Request body to start a session, naming the EVSE and the EMA id.
 */
package com.brinobex.data.backend.request;

public class StartSessionBody {

	public String emaId;
	public String evseId;


}
