package app.di

import gh.o_2
import l7.e_2

/**
 * Type argument is e_2; the class itself adds no members.
 */
public class GsonToken : o_2<e_2>()
