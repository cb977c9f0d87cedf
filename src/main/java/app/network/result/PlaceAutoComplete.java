/*
 * Immutable value pairing a place identifier with its display text, with equality, hash and string
 * form all built from both fields, so it can serve as a set or map key.
 */
package app.network.result;

import x1.m.b.i;

public final class PlaceAutoComplete {

   public final String placeId;
   public final CharSequence description;

   public PlaceAutoComplete(String id, CharSequence description) {

      super();
      i.d(id, "id");
      i.d(description, "description");
      this.placeId = id;
      this.description = description;
   }

   @Override
   public boolean equals(Object other) {
      // The same reference returns true at once; a null or non-PlaceAutoComplete argument fails
      // instanceof and returns false; otherwise both field pairs must pass i.a.
      if (this != other) {
         if (other instanceof PlaceAutoComplete) {
            PlaceAutoComplete that = (PlaceAutoComplete)other;
            if (i.a(this.placeId, that.placeId) && i.a(this.description, that.description)) {
               return true;
            }

            return false;
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      String placeId = this.placeId;
      int descriptionHash = 0;
      int result;
      if (placeId != null) {
         result = placeId.hashCode();
      } else {
         result = 0;
      }

      // Computed as 31 * placeId hash + description hash, with a null field counting as 0; e.g.
      // placeId "a" (hash 97) and a null description give 97 * 31 = 3007.
      result *= 31;
      CharSequence description = this.description;
      if (description != null) {
         descriptionHash = description.hashCode();
      }

      return result + descriptionHash;
   }

   @Override
   public String toString() {
      return "PlaceAutoComplete(id=" + this.placeId + ", description=" + this.description + ")";
   }
}
