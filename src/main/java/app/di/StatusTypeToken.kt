/*
 * Type key capturing MessagesPagingSource for binding lookup by type.
 */
package app.di

import app.sections.MessagesPagingSource
import gh.TypeReference

class StatusTypeToken : TypeReference<MessagesPagingSource>()
