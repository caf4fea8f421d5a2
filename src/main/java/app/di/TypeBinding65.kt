/*
 * Subclassing keeps ConfigValueReader as TypeReference's type argument at runtime.
 */
package app.di

import app.urls.ConfigValueReader
import types.TypeReference

class TypeBinding65 : TypeReference<ConfigValueReader>() {
}
