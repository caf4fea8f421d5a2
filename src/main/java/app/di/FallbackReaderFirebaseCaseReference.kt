/*
 * Subclass of o_2 with FirebaseCase as its type argument.
 */
package app.di

import firebase.FirebaseCase
import gh.o_2

class FallbackReaderFirebaseCaseReference : o_2<FirebaseCase>()
