/*
 * Extends o_2 with the Gson class as its type argument.
 */
package app.di

import com.google.gson.Gson
import gh.o_2

class PasskeyAuthConverterToken : o_2<Gson>()
