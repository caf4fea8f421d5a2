/*
 * Names FirebaseCase, and PaymentFactory2 pairs it with that class literal.
 */
package app.di

import firebase.FirebaseCase
import gh.o_2

class TypeTokenKf : o_2<FirebaseCase>()
