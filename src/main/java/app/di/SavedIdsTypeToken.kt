/*
 * Empty o_2 subclass carrying SavedIdsSource as its type argument.
 */
package app.di

import app.sections.SavedIdsSource
import gh.o_2

class SavedIdsTypeToken : o_2<SavedIdsSource>()
