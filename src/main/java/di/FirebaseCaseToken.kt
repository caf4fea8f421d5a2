/*
 * Fixes FirebaseCase in the generic supertype of this token class.
 */
package di

import types.TypeReference
import firebase.FirebaseCase

class FirebaseCaseToken : TypeReference<FirebaseCase>()
