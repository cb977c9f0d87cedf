/*
 * Holds a session id together with a charging-session status. Equality and hash both use both
 * fields, so two entities are equal only when their ids and their statuses match.
 */
package app.charging.session;

import app.time.duration.SessionId;

import x1.m.b.i;

public final class LocalStatusEntity {
   public final SessionId localId;
   public final ChargingSession.Status status;

   public LocalStatusEntity(SessionId id, ChargingSession.Status status) {
      i.d(id, "id");
      i.d(status, "status");
      this.localId = id;
      this.status = status;
   }

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof LocalStatusEntity) {
            LocalStatusEntity entity = (LocalStatusEntity)other;
            if(i.a(this.localId, entity.localId) && i.a(this.status, entity.status)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   /**
    * Combines the two hashes as idHash * 31 + statusHash, with a null field counting as 0; for
    * example, hashes 2 and 5 give 2 * 31 + 5 = 67.
    */
   @Override
   public int hashCode() {
      SessionId id = this.localId;
      int idHash;
      if(id != null) {
         idHash = id.hashCode();
      } else {
         idHash = 0;
      }

      ChargingSession.Status status = this.status;
      int statusHash = 0;
      if(status != null) {
         statusHash = status.hashCode();
      }

      return idHash * 31 + statusHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = g.d.a.a.a.H("LocalStatusEntity(id=");
      builder.append(this.localId);
      builder.append(", status=");
      builder.append(this.status);
      builder.append(")");
      return builder.toString();
   }
}
