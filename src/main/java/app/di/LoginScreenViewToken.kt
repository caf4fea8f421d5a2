/*
 * Subclasses o_2, fixing its type argument to ScreenView.
 */
package app.di

import app.driver2.ScreenView
import gh.o_2

class LoginScreenViewToken : o_2<ScreenView>()
