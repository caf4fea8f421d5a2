/*
 * Keeps ScreenView as o_2's type argument in the class signature.
 */
package app.di

import app.driver2.ScreenView
import gh.o_2

class TypeTokenJe : o_2<ScreenView>()
