/*
 * A value object for a new user, holding the email, first name and last name as typed wrappers.
 * Equality, hashing and the printed form all use exactly these three fields.
 */
package app.account;

import app.time.duration.Email;
import app.time.duration.FirstName;
import app.time.duration.LastName;
import x1.m.b.i;

public final class NewUser {
    public final Email email;
    public final FirstName firstName;
    public final LastName lastName;

    public NewUser(Email email, FirstName firstName, LastName lastName) {
        i.d(email, "email");
        i.d(firstName, "firstName");
        i.d(lastName, "lastName");
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    /**
     * The same reference is equal at once; any other object must be a NewUser that passes the i.a
     * check on all three fields.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NewUser) {
                NewUser newUser = (NewUser) obj;
                if (i.a(this.email, newUser.email) && i.a(this.firstName, newUser.firstName) && i.a(this.lastName, newUser.lastName)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Hashes as (email*31 + firstName)*31 + lastName, with 0 for a null field; for example, field
     * hashes 1, 2 and 3 give 33*31+3 = 1026.
     */
    public int hashCode() {
        Email email = this.email;
        int i = 0;
        int hashCode = (email != null ? email.hashCode() : 0) * 31;
        FirstName firstName = this.firstName;
        int hashCode2 = (hashCode + (firstName != null ? firstName.hashCode() : 0)) * 31;
        LastName lastName = this.lastName;
        if (lastName != null) {
            i = lastName.hashCode();
        }
        return hashCode2 + i;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NewUser(email=");
        sb.append(this.email);
        sb.append(", firstName=");
        sb.append(this.firstName);
        sb.append(", lastName=");
        sb.append(this.lastName);
        sb.append(")");
        return sb.toString();
    }
}
