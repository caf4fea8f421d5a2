/*
 * Subclassing keeps Gson as TypeReference's type argument at runtime.
 */
package app.di

import com.google.gson.Gson
import types.TypeReference

class TypeBinding43 : TypeReference<Gson>() {
}
