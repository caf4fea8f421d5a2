package app.di

import typetokens.TypeCapture
import json.JsonConverter

/**
 * Captures JsonConverter, the type ServerErrorParser receives as its gson argument.
 */
internal class JsonConverterTypeToken : TypeCapture<JsonConverter>()
