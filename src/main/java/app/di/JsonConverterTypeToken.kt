package app.di

import typetokens.TypeCapture
import com.google.gson.Gson

/**
 * Captures Gson, the type ServerErrorParser receives as its gson argument.
 */
internal class JsonConverterTypeToken : TypeCapture<Gson>()
