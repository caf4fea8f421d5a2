package app.di

import gh.o_2
import l7.e_2

/**
 * Type argument e_2, the type PairServiceFactoryB casts its second lookup to.
 */
public class BindingToken53 : o_2<e_2>()
