package app.di

import gh.o_2
import com.google.gson.Gson

/**
 * Type argument is Gson; the class itself adds no members.
 */
public class GsonToken : o_2<Gson>()
