/*
 * Subclasses o_2 so that NewsPagingSource stays recorded in its generic superclass signature.
 */
package app.di

import app.sections.NewsPagingSource
import gh.o_2

class KqBTypeToken : o_2<NewsPagingSource>()
