/*
 * o_2<FirebaseCase> subclass with no body or members.
 */
package app.di

import firebase.FirebaseCase
import gh.o_2

class FirebaseCaseToken : o_2<FirebaseCase>()
