/*
 * Subclasses TypeReference with SupportRepository as its fixed type argument.
 */
package app.di

import app.support2.SupportRepository
import types.TypeReference

class SupportRepositoryTypeToken : TypeReference<SupportRepository>()
