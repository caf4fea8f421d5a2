/*
 * Captures FirebaseCase as a runtime type argument for container type keys.
 */
package app.di

import firebase.FirebaseCase
import typetokens.TypeCapture

internal class FirebaseCaseTypeToken : TypeCapture<FirebaseCase>()
