/*
 * Empty o_2 subclass whose type argument is FirebaseCase.
 */
package app.di

import firebase.FirebaseCase
import gh.o_2

class PrefillRiderRatingFirebaseCaseTypeToken : o_2<FirebaseCase>()
