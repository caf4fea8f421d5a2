/*
 * Names FirebaseCase, which OrderFactory uses for AccountPresenter's twenty-first argument.
 */
package app.di

import firebase.FirebaseCase
import gh.o_2

class TypeTokenJm : o_2<FirebaseCase>()
