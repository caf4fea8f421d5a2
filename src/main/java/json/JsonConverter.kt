package json

import com.google.gson.Gson

/** The app's JSON converter is the shared Gson instance. */
typealias JsonConverter = Gson
