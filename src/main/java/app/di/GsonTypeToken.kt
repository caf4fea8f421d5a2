package app.di

import gh.o_2
import com.google.gson.Gson

/**
 * Named subclass keeps the type argument Gson in its generic superclass.
 */
class GsonTypeToken : o_2<Gson>()
