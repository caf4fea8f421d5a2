/*
 * Empty o_2 subclass typed to ColorResolver, the class that ContextWrapperProvider builds.
 */
package app.di

import app.theme2.ColorResolver
import gh.o_2

class ContextHolderProvider : o_2<ColorResolver>()
