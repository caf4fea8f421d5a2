package app.di

import app.eligibility.RepurchaseCheck
import org.kodein.type.TypeReference

/**
 * Type token for RepurchaseCheck, usable wherever Kodein expects a TypeToken source.
 */
class BindingToken042 : TypeReference<RepurchaseCheck>()
