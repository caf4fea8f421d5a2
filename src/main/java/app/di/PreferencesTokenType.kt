/*
 * Empty o_2 subclass whose type argument is ScreenView; it adds nothing else.
 */
package app.di

import app.driver2.ScreenView
import gh.o_2

class PreferencesTokenType : o_2<ScreenView>()
