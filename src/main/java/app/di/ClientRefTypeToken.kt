/*
 * Empty o_2 subclass over FirebaseCase, same argument as BindingTokenB0.
 */
package app.di

import firebase.FirebaseCase
import gh.o_2

class ClientRefTypeToken : o_2<FirebaseCase>()
