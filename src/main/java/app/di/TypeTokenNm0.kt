/*
 * Empty TypeReference subclass capturing the Gson type from the Gson library.
 */
package app.di

import types.TypeReference
import com.google.gson.Gson

class TypeTokenNm0 : TypeReference<Gson>()
