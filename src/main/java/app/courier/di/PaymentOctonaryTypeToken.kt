/*
 * Fixes o_2's type argument to AuthRepository, which is kept in the superclass signature.
 */
package app.courier.di

import gh.o_2
import session.AuthRepository

class PaymentOctonaryTypeToken : o_2<AuthRepository>()
