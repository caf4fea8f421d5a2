/*
 * Token whose generic superclass pins ExtraWeightCheck for type-keyed resolution.
 */
package di

import types.TypeReference
import app.eligibility.ExtraWeightCheck

class ExtraWeightCheckToken : TypeReference<ExtraWeightCheck>()
