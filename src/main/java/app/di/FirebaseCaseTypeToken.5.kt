/*
 * A named subclass keeps FirebaseCase as its superclass type argument, which reflection can read.
 */
package app.di

import firebase.FirebaseCase
import gh.o_2

class FirebaseCaseTypeToken : o_2<FirebaseCase>()
