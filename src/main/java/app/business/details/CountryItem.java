/*
 * Immutable value holding a country's ISO code, display name and postal code hint. Its equality,
 * hashing and text form are all derived from those three fields.
 */
package app.business.details;

import app.charging.session.IsoCode;

public final class CountryItem {
   public final IsoCode countryCode;
   public final String displayName;
   public final String postalCodeHint;

   public CountryItem(IsoCode code, String displayName, String postalCodeHint) {
      x1.m.b.i.d(code, "code");
      x1.m.b.i.d(displayName, "displayName");
      x1.m.b.i.d(postalCodeHint, "postalCodeHint");
      this.countryCode = code;
      this.displayName = displayName;
      this.postalCodeHint = postalCodeHint;
   }

   @Override
   public boolean equals(Object other) {
      // Identity returns true at once; otherwise the other object must be a CountryItem and all
      // three fields must compare equal pairwise.
      if (this != other) {
         if (other instanceof CountryItem) {
            CountryItem item = (CountryItem)other;
            if (x1.m.b.i.a(this.countryCode, item.countryCode) && x1.m.b.i.a(this.displayName, item.displayName) && x1.m.b.i.a(this.postalCodeHint, item.postalCodeHint)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // Combines the field hashes as (h(code)*31 + h(name))*31 + h(hint), with null fields
      // counting as 0. For example, hashes 1, 2 and 3 give (31+2)*31+3 = 1026.
      IsoCode code = this.countryCode;
      int postalHash = 0;
      int hash;
      if (code != null) {
         hash = code.hashCode();
      } else {
         hash = 0;
      }

      int result = hash * 31;
      String text = this.displayName;
      if (text != null) {
         hash = text.hashCode();
      } else {
         hash = 0;
      }

      text = this.postalCodeHint;
      if (text != null) {
         postalHash = text.hashCode();
      }

      return (result + hash) * 31 + postalHash;
   }

   @Override
   public String toString() {
      // Produces text of the form Country(code=..., displayName=..., postalCodeHint=...), using
      // the prefix Country rather than the class name.
      StringBuilder builder = new StringBuilder("Country(code=");
      builder.append(this.countryCode);
      builder.append(", displayName=");
      builder.append(this.displayName);
      builder.append(", postalCodeHint=");
      builder.append(this.postalCodeHint);
      builder.append(")");
      return builder.toString();
   }
}
