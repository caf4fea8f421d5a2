/*
 * Captures FirebaseCase as this TypeReference subclass's type argument.
 */
package app.di

import firebase.FirebaseCase
import typetoken.TypeReference

class FirebaseCaseTypeToken : TypeReference<FirebaseCase>()
