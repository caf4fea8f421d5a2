/*
 * Empty subclass of o_2 with type argument app.theme2.ColorResolver.
 */
package app.di

import app.theme2.ColorResolver
import gh.o_2

class ColorResolverFactoryTypeToken : o_2<ColorResolver>()
