/*
 * Binds o_2 to ConfigAwareComponent; ConfigTokenTypeC is a separate class with the same type
 * argument.
 */
package app.di

import app.ui.callbacks.ConfigAwareComponent
import gh.o_2

class ConfigAwareComponentToken : o_2<ConfigAwareComponent>()
