package app.di

import gh.o_2
import com.google.gson.Gson

/**
 * Type argument Gson, the type PairServiceFactoryB casts its second lookup to.
 */
public class BindingToken53 : o_2<Gson>()
