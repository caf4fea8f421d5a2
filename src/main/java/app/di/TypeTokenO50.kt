/*
 * Empty subclass capturing PostpaymentCheck as the TypeReference type argument.
 */
package app.di

import types.TypeReference
import app.eligibility.PostpaymentCheck

class TypeTokenO50 : TypeReference<PostpaymentCheck>()
