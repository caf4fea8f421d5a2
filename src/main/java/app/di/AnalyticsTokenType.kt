/*
 * Empty o_2 subclass that fixes the type argument to CardValidator and has no members.
 */
package app.di

import cardvalidation.CardValidator
import gh.o_2

class AnalyticsTokenType : o_2<CardValidator>()
