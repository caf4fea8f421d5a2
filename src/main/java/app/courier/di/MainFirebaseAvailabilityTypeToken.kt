/*
 * An empty subclass of o_2, with FirebaseCase as its type argument.
 */
package app.courier.di

import firebase.FirebaseCase
import gh.o_2

class MainFirebaseAvailabilityTypeToken : o_2<FirebaseCase>()
