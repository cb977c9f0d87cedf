/*
 * Pairs an int key with a granted flag, and both fields take part in equality, hashing and
 * printing.
 */
package app.charging.session;

import app.common.text.builders.StringBuilders;

public final class Permission {
	public final int key;
	public final boolean granted;

	public Permission(int key, boolean granted) {
		this.key = key;
		this.granted = granted;
	}

	@Override
	public boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof Permission) {
				Permission permission = (Permission) obj;
				if (this.key != permission.key || this.granted != permission.granted) {
					return false;
				}
			} else return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// The hash is key*31 plus 1 when granted. Key 5 gives 156 when granted and 155 when not,
		// so the two states of one key always hash apart.
		int keyHash = this.key * 31;
		boolean flag = this.granted;
		if (flag) {
			flag = true;
		}
		return keyHash + (flag ? 1 : 0);
	}

	@Override
	public String toString() {
		StringBuilder builder = StringBuilders.begin("Permission(key=");
		builder.append(this.key);
		builder.append(", granted=");
		return StringBuilders.endWithBoolean(builder, this.granted, ")");
	}
}
