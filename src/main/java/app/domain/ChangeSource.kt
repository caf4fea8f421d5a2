/*
 * Names the origins of a change, with UNSPECIFIED as a catch-all entry.
 */
package app.domain

enum class ChangeSource { ROUTE, RECIPIENT, RETURN_REQUESTED, UNSPECIFIED, POSTPAYMENT_STATUS }
