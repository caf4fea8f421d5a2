/*
 * Empty o_2 subclass whose superclass signature names NewsUpdater as the type argument.
 */
package app.di

import app.sections.NewsUpdater
import gh.o_2

class TypeTokenKqJ : o_2<NewsUpdater>()
