/*
 * ErrorMapperToken subclasses TypeReference with ErrorMapper as its type argument and has no body.
 */
package app.di

import app.error.ErrorMapper
import gh.TypeReference

class ErrorMapperToken : TypeReference<ErrorMapper>()
