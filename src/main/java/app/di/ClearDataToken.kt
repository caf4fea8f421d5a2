/*
 * Empty o_2 subclass with ClearData as its type argument and no members.
 */
package app.di

import app.clear.ClearData
import gh.o_2

class ClearDataToken : o_2<ClearData>()
