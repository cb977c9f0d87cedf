/*
 * Payment by credit or debit card, each holding its number.
 */
package app.charging.session

sealed class PaymentMethod2 {

    data class CreditCard(val creditCardNumber: String) : PaymentMethod2()

    data class DebitCard(val debitCardNumber: String) : PaymentMethod2()
}
