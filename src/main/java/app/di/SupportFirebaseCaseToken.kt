/*
 * Empty o_2 subclass carrying FirebaseCase as its type argument.
 */
package app.di

import firebase.FirebaseCase
import gh.o_2

class SupportFirebaseCaseToken : o_2<FirebaseCase>()
