/*
 * Fixes FirebaseCase as the o_2 argument, the same as TypeTokenCc.
 */
package app.di

import firebase.FirebaseCase
import gh.o_2

class TypeTokenZf : o_2<FirebaseCase>()
