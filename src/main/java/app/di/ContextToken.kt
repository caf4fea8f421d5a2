/*
 * Declares a TypeReference subclass whose type argument is Android's Context.
 */
package app.di

import android.content.Context
import gh.TypeReference

class ContextToken : TypeReference<Context>()
