/*
 * Empty o_2 subclass whose type argument is FirebaseFeatureChecker.
 */
package app.di

import app.usecase2.FirebaseFeatureChecker
import gh.o_2

class SessionTokenType : o_2<FirebaseFeatureChecker>()
