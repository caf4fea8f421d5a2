/*
 * Subclasses o_2 with MessagesPagingSource as its type argument; no body.
 */
package app.di

import app.sections.MessagesPagingSource
import gh.o_2

class TypeToken31 : o_2<MessagesPagingSource>()
