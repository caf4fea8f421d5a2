/*
 * o_2<ConfigAwareComponent> subclass, distinct from ConfigAwareComponentToken despite the shared
 * type argument.
 */
package app.di

import app.ui.callbacks.ConfigAwareComponent
import gh.o_2

class ConfigTokenTypeC : o_2<ConfigAwareComponent>()
