/*
 * Subclasses o_2 so that FirebaseCase stays recorded in its generic superclass signature.
 */
package app.di

import firebase.FirebaseCase
import gh.o_2

class NoCTypeToken2 : o_2<FirebaseCase>()
