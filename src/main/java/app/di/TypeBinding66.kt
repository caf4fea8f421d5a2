/*
 * Concrete subclass fixing TypeReference's generic argument to MessagesPagingSource at runtime.
 */
package app.di

import app.sections.MessagesPagingSource
import types.TypeReference

class TypeBinding66 : TypeReference<MessagesPagingSource>() {
}
