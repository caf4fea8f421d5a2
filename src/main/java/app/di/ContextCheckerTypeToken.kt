package app.di

import contextcheck.ContextChecker
import types.TypeReference

/**
 * Subclass keeps ContextChecker as a type argument that survives erasure.
 */
class ContextCheckerTypeToken  : TypeReference<ContextChecker>()
