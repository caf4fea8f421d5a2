/*
 * Subclasses o_2 with FirebaseFeatureChecker as its type argument; no body.
 */
package app.di

import app.usecase2.FirebaseFeatureChecker
import gh.o_2

class TypeToken25 : o_2<FirebaseFeatureChecker>()
