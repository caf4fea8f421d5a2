/*
 * Subclasses TypeReference with FirebaseCase, keeping the argument in the superclass signature.
 */
package app.di

import firebase.FirebaseCase
import gh.TypeReference

class FirebaseCaseProvider : TypeReference<FirebaseCase>()
