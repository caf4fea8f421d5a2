/*
 * Fixes o_2's type argument to FirebaseCase, which is kept in the superclass signature.
 */
package app.courier.di

import firebase.FirebaseCase
import gh.o_2

class PaymentSeptenaryTypeToken : o_2<FirebaseCase>()
