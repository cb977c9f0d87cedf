/*
 * Pairs one connector type name with a selected flag. Filters keep arrays of these, one per known
 * type name. Two rules are equal only when both the name and the flag match.
 */
package app.charging.session;

import x1.m.b.i;

public final class TypeRule {
   public final String connectorType;
   public final boolean selected;

   public TypeRule(String connectorType, boolean selected) {
      i.d(connectorType, "connectorType");
      this.connectorType = connectorType;
      this.selected = selected;
   }

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof TypeRule) {
            TypeRule rule = (TypeRule)other;
            if(i.a(this.connectorType, rule.connectorType)) {
               boolean selected = this.selected;
               boolean otherSelected = rule.selected;
               if(selected == otherSelected) {
                  return true;
               }
            }
         }

         return false;
      } else {
         return true;
      }
   }

   /**
    * The hash is typeHash * 31 plus 1 when selected or 0 otherwise, and a null name counts as 0; a
    * name hashing to 10 gives 311 when selected and 310 when not.
    */
   @Override
   public int hashCode() {
      String type = this.connectorType;
      int typeHash;
      if(type != null) {
         typeHash = type.hashCode();
      } else {
         typeHash = 0;
      }

      int selectedHash = this.selected ? 1 : 0;

      return typeHash * 31 + selectedHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = g.d.a.a.a.H("TypeRule(connectorType=");
      builder.append(this.connectorType);
      builder.append(", selected=");
      return g.d.a.a.a.B(builder, this.selected, ")");
   }
}
