package app.di

import ua.com.evrivel.uklondriver.data.remote.api.AgreementApi
import gh.TypeReference

/**
 * Captures AgreementApi, the type driverApiGatewayCreator resolves for agreementApi.
 */
class AgreementApiProvider : TypeReference<AgreementApi>()
