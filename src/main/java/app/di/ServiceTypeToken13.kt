package app.di

import types.TypeReference
import com.google.gson.Gson

/**
 * Subclassing records Gson in the superclass signature, which erasure would otherwise drop.
 */
class ServiceTypeToken13 : TypeReference<Gson>()
