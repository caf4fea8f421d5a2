/*
 * Concrete TypeReference subclass that pins FirebaseCase as its type argument.
 */
package app.di

import firebase.FirebaseCase
import types.TypeReference

class FirebaseCaseTypeToken  : TypeReference<FirebaseCase>()
