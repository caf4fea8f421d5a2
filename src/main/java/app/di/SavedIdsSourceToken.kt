/*
 * Empty o_2 subclass with SavedIdsSource as its type argument and no members.
 */
package app.di

import app.sections.SavedIdsSource
import gh.o_2

class SavedIdsSourceToken : o_2<SavedIdsSource>()
