/*
 * Subclasses o_2, fixing its type argument to FirebaseCase.
 */
package app.di

import firebase.FirebaseCase
import gh.o_2

class MainFirebaseUseCaseKey : o_2<FirebaseCase>()
