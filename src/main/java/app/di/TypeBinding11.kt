/*
 * Concrete subclass pinning TypeReference's type argument to MessagesRefresher, kept past erasure.
 */
package app.di

import app.sections.MessagesRefresher
import types.TypeReference

class TypeBinding11 : TypeReference<MessagesRefresher>() {
}
