/*
 * Subclasses o_2 with the Gson library's Gson class as its type argument.
 */
package app.di

import com.google.gson.Gson
import gh.o_2

class TypeTokenTm0 : o_2<Gson>()
