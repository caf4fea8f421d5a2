package mz

/** The bank field of the Payoneer payee form, under the name the form code uses. */
typealias BankFieldState = Bank
