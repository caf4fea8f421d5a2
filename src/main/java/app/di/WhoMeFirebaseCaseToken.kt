/*
 * Subclasses o_2 with FirebaseCase, like TypeTokenCc and TypeTokenZf.
 */
package app.di

import firebase.FirebaseCase
import gh.o_2

class WhoMeFirebaseCaseToken : o_2<FirebaseCase>()
