/*
 * Subclassing TypeReference records RepurchaseCheck in this class's generic superclass signature.
 */
package app.di

import app.eligibility.RepurchaseCheck
import gh.TypeReference

class BindingToken042 : TypeReference<RepurchaseCheck>()
