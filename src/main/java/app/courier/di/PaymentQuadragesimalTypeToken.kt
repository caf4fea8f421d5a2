/*
 * Fixes o_2's type argument to SessionCheck, which is kept in the superclass signature.
 */
package app.courier.di

import app.auth.passkey.SessionCheck
import gh.o_2

class PaymentQuadragesimalTypeToken : o_2<SessionCheck>()
