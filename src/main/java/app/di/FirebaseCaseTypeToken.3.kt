/*
 * o_2 subclass carrying firebase.FirebaseCase as its generic argument.
 */
package app.di

import firebase.FirebaseCase
import gh.o_2

class FirebaseCaseTypeToken : o_2<FirebaseCase>()
