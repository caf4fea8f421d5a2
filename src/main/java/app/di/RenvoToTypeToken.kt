/*
 * Empty o_2 subclass carrying MultiRenvoToViewModel as its type argument.
 */
package app.di

import renvoto.MultiRenvoToViewModel
import gh.o_2

class RenvoToTypeToken : o_2<MultiRenvoToViewModel>()
