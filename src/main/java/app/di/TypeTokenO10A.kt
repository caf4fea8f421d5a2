/*
 * Named o_2 subclass that carries AppConfigProvider in its generic superclass signature.
 */
package app.di

import appconfig.AppConfigProvider
import gh.o_2

class TypeTokenO10A : o_2<AppConfigProvider>()
