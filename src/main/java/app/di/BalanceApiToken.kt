/*
 * BalanceApiToken subclasses TypeReference with BalanceApi as its type argument and has no body.
 */
package app.di

import gh.TypeReference
import ua.com.evrivel.uklondriver.data.remote.api.BalanceApi

class BalanceApiToken : TypeReference<BalanceApi>()
