/*
 * Fixes RepurchaseCheck as the type argument of this o_2 subclass.
 */
package app.di

import app.eligibility.RepurchaseCheck
import gh.o_2

class ProviderTokenA2 : o_2<RepurchaseCheck>()
