/*
 * Empty o_2 subclass typed to ScreenView from app.driver2.
 */
package app.di

import app.driver2.ScreenView
import gh.o_2

class ScreenViewTypeToken : o_2<ScreenView>()
