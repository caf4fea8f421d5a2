package app.di

import json.JsonConverter
import gh.o_2

class JsonConverterToken : o_2<JsonConverter>()
