/*
 * Empty subclass of o_2 whose type argument is FirebaseCase.
 */
package app.di

import firebase.FirebaseCase
import gh.o_2

class BindingTokenB0 : o_2<FirebaseCase>()
