/*
 * Subclasses o_2, fixing its type argument to MessagesPagingSource.
 */
package app.di

import app.sections.MessagesPagingSource
import gh.o_2

class MessagesPagingSourceTypeToken : o_2<MessagesPagingSource>()
