/*
 * Describes a model by a numeric id, a name, an image URI and a list of editions. All four fields
 * drive equals, hashCode and toString. MyVehicle looks up its chosen edition in this list.
 */
package app.charging.session;

import app.common.text.builders.StringBuilders;
import java.util.List;
import x1.m.b.i;

public final class Model {
	public final int id;

	public final String name;

	public final String imageUri;

	public final List<Edition> editions;

	/**
	 * id is a primitive and needs no check; the other three arguments go through i.d. The editions
	 * list is stored as given, so later changes to it show through this object and through
	 * MyVehicle.getEdition.
	 */
	public Model(int id, String name, String imageUri, List<Edition> editions) {
		i.d(name, "name");
		i.d(imageUri, "imageUri");
		i.d(editions, "editions");
		this.id = id;
		this.name = name;
		this.imageUri = imageUri;
		this.editions = editions;
	}

	@Override
	public boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof Model) {
				Model model = (Model) obj;
				if (this.id != model.id || !i.a(this.name, model.name) || !i.a(this.imageUri,
						model.imageUri) || !i.a(this.editions, model.editions)) {
					return false;
				}
			} else return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// The int id seeds the hash directly; id 3 with every other field hashing to 0 gives
		// 3*31*31*31 = 89373.
		int idHash = this.id * 31;
		String name = this.name;
		int editionsHash = 0;
		int nameHash = (idHash + (name != null ? name.hashCode() : 0)) * 31;
		String imageUri = this.imageUri;
		int imageUriHash = (nameHash + (imageUri != null ? imageUri.hashCode() : 0)) * 31;
		List<Edition> list = this.editions;
		if (list != null) {
			editionsHash = list.hashCode();
		}
		return imageUriHash + editionsHash;
	}

	@Override
	public String toString() {
		StringBuilder builder = StringBuilders.begin("Model(id=");
		builder.append(this.id);
		builder.append(", name=");
		builder.append(this.name);
		builder.append(", imageUri=");
		builder.append(this.imageUri);
		builder.append(", editions=");
		builder.append(this.editions);
		builder.append(")");
		return builder.toString();
	}
}
