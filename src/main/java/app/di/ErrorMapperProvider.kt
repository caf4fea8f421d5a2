/*
 * Captures ErrorMapper through an empty subclass of TypeReference.
 */
package app.di

import app.error.ErrorMapper
import gh.TypeReference

class ErrorMapperProvider : TypeReference<ErrorMapper>()
