/*
 * Subclassing TypeReference records ScreenView as the captured type argument.
 */
package app.di

import app.driver2.ScreenView
import types.TypeReference

class TypeTokenNe0 : TypeReference<ScreenView>()
