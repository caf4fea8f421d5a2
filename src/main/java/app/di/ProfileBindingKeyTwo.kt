/*
 * Fixes CardValidator as the o_2 type argument in a named subclass.
 */
package app.di

import cardvalidation.CardValidator
import gh.o_2

class ProfileBindingKeyTwo : o_2<CardValidator>()
