/*
 * Fixed table of ten entries, each pairing a support-language string resource with a support
 * phone-number resource. Country is a value type whose equality and hash both use the two ids, so
 * entries with the same pair behave as equal keys in sets and maps.
 */
package app.support.dialog;

import com.brinobex.businessapp.R;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class CountryOptions {
   public static final CountryOptions Companion = null;
   /**
    * Built once when the class loads, with the entries kept in the order written here.
    */
   public static final List<Country> countries = CollectionsKt.listOf(new Country[]{new Country(R.string.support_language_dutch,
         R.string.support_number_netherlands),
         new Country(R.string.support_language_english, R.string.support_number_gb),
         new Country(R.string.support_language_french, R.string.support_number_france),
         new Country(R.string.support_language_german, R.string.support_number_germany),
         new Country(R.string.support_language_norway, R.string.support_number_norway),
         new Country(R.string.support_language_austria, R.string.support_number_austria),
         new Country(R.string.support_language_italy, R.string.support_number_italy),
         new Country(R.string.support_language_spain, R.string.support_number_spain),
         new Country(R.string.support_language_denmark, R.string.support_number_denmark),
         new Country(R.string.support_language_sweden, R.string.support_number_sweden)});

   public static final class Country {
      /**
       * String resource id for the language label.
       */
      public final int languageId;
      /**
       * String resource id for the phone number, so the number text itself lives in resources.
       */
      public final int phoneNumberId;

      public Country(int languageId, int phoneNumberId) {
         this.languageId = languageId;
         this.phoneNumberId = phoneNumberId;
      }

      @Override
      public boolean equals(Object other) {
         // Identity shortcut: an object compared with itself is equal without checking its fields.
         if(this != other) {
            if(other instanceof CountryOptions.Country) {
               CountryOptions.Country country = (CountryOptions.Country)other;
               if(this.languageId == country.languageId && this.phoneNumberId == country.phoneNumberId) {
                  return true;
               }
            }
            return false;
         }
         return true;
      }

      @Override
      public int hashCode() {
         // Example: languageId 2 and phoneNumberId 5 give 2*31+5 = 67, while the swapped pair
         // gives 5*31+2 = 157, so field order matters.
         return this.languageId * 31 + this.phoneNumberId;
      }

      @Override
      public String toString() {
         // Produces text such as Country(languageId=2, phoneNumberId=5), with the raw resource ids
         // rather than resolved strings.
         StringBuilder builder = new StringBuilder();
         builder.append("Country(languageId=");
         builder.append(this.languageId);
         builder.append(", phoneNumberId=");
         builder.append(this.phoneNumberId);
         builder.append(")");
         return builder.toString();
      }
   }
}
