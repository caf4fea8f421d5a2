/*
 * Extends o_2 with ScreenView as a concrete argument kept in its generic superclass signature.
 */
package app.di

import app.driver2.ScreenView
import gh.o_2

class MoDTypeToken : o_2<ScreenView>()
