package app.di

import types.TypeReference
import l7.e_2

/**
 * Subclassing records e_2 in the superclass signature, which erasure would otherwise drop.
 */
class ServiceTypeToken13 : TypeReference<e_2>()
