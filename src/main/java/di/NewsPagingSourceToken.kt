/*
 * Fixes NewsPagingSource as the argument of this class's TypeReference superclass.
 */
package di

import types.TypeReference
import app.sections.NewsPagingSource

class NewsPagingSourceToken : TypeReference<NewsPagingSource>()
