/*
 * Subclassing with a concrete ConfigAwareComponent stores it in the generic superclass signature
 * for reflection.
 */
package app.di

import app.ui.callbacks.ConfigAwareComponent
import gh.o_2

class ConfigAwareComponentTypeToken : o_2<ConfigAwareComponent>()
