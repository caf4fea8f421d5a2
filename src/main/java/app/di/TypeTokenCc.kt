/*
 * Fixes FirebaseCase as the o_2 type argument; TypeTokenZf and WhoMeFirebaseCaseToken repeat it.
 */
package app.di

import firebase.FirebaseCase
import gh.o_2

class TypeTokenCc : o_2<FirebaseCase>()
