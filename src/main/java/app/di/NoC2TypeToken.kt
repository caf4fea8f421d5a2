/*
 * Extends o_2 with FirebaseCase, the same argument NoCTypeToken2 uses, in the class signature.
 */
package app.di

import firebase.FirebaseCase
import gh.o_2

class NoC2TypeToken : o_2<FirebaseCase>()
