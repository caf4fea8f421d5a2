/*
 * Subclasses o_2, fixing its type argument to PostpaymentCheck.
 */
package app.di

import app.eligibility.PostpaymentCheck
import gh.o_2

class MainPostpaymentCheckKey : o_2<PostpaymentCheck>()
