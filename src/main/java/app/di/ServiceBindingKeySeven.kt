/*
 * Subclassing keeps GetUsabillaCustomProperties in the o_2 superclass signature despite erasure.
 */
package app.di

import app.usecase2.GetUsabillaCustomProperties
import gh.o_2

class ServiceBindingKeySeven : o_2<GetUsabillaCustomProperties>()
