/*
 * Declares PostpaymentCheck as the retained generic argument of o_2.
 */
package app.di

import app.eligibility.PostpaymentCheck
import gh.o_2

class TypeTokenL9 : o_2<PostpaymentCheck>()
