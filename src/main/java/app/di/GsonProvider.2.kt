package app.di

import gh.TypeReference
import com.google.gson.Gson

/**
 * The captured type is Gson.
 */
class GsonProvider : TypeReference<Gson>()
