/*
 * Lists the two payment kinds: direct debit and credit card.
 */
package app.charging.session;

public enum PaymentType {
   DirectDebit,
   CreditCard;
}
