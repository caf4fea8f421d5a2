/*
 * Subclasses TypeReference with FirebaseFeatureChecker as type argument; declares no members.
 */
package app.di

import app.usecase2.FirebaseFeatureChecker
import gh.TypeReference

class FirebaseFeatureCheckerAltToken : TypeReference<FirebaseFeatureChecker>()
