/*
 * Subclasses TypeReference with FirebaseFeatureChecker as its fixed type argument.
 */
package app.di

import app.usecase2.FirebaseFeatureChecker
import types.TypeReference

class FirebaseFeatureCheckerTypeToken : TypeReference<FirebaseFeatureChecker>()
