/*
 * Keeps GetUsabillaCustomProperties in its o_2 superclass's generic signature.
 */
package app.di

import app.usecase2.GetUsabillaCustomProperties
import gh.o_2

class TypeTokenKj : o_2<GetUsabillaCustomProperties>()
