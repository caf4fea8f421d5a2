/*
 * Payment method choices, UNDEFINED and GOOGLE_PAY, without string values.
 */
package app.domain

enum class  PaymentMethod3
{
   UNDEFINED,
   GOOGLE_PAY,
}
