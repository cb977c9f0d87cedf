/*
 * Ties a plug to its fee. It also exposes the plug's type and power as socketId and power, so
 * callers can read them directly.
 */
package app.charging.session;

import app.common.text.builders.StringBuilders;
import app.time.duration.Kilowatt;
import x1.m.b.i;

public final class Connector {

	public final Plug socket;

	public final Fee tariff;

	public final String socketId;

	public final Kilowatt power;

	public Connector(Plug socket, Fee tariff) {
		i.d(socket, "socket");
		i.d(tariff, "tariff");
		this.socket = socket;
		this.tariff = tariff;

		// socketId and power are taken from socket here. Because they derive from socket, equals,
		// hashCode and toString leave them out and use only socket and tariff.
		this.socketId = socket.type;
		this.power = socket.power;
	}

	@Override
	public boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof Connector) {
				Connector connector = (Connector) obj;
				if (!i.a(this.socket, connector.socket) || !i.a(this.tariff, connector.tariff)) {
					return false;
				}
			} else return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		Plug socket = this.socket;
		int tariffHash = 0;
		int socketHash = (socket != null ? socket.hashCode() : 0) * 31;
		Fee fee = this.tariff;
		if (fee != null) {
			tariffHash = fee.hashCode();
		}
		return socketHash + tariffHash;
	}

	@Override
	public String toString() {
		StringBuilder builder = StringBuilders.begin("Connector(socket=");
		builder.append(this.socket);
		builder.append(", tariff=");
		builder.append(this.tariff);
		builder.append(")");
		return builder.toString();
	}

	/**
	 * Lists plug standards by name; nothing in this class refers to the enum.
	 */
	public enum SocketType {
		Type1,
		Type2,
		Type2Combo,
		Type3,
		CHADEMO,
		Domestic,
		Other
	}
}
