/*
 * Extends o_2 with PayoneerPayeeDeleter as a concrete argument kept in its superclass signature.
 */
package app.di

import app.payment3.PayoneerPayeeDeleter
import gh.o_2

class PqGTypeToken : o_2<PayoneerPayeeDeleter>()
