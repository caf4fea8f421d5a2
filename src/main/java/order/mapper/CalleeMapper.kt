/*
 * Translates the domain Client into the callee value of the dialling anonymization request.
 */
package order.mapper

import app.order5.Client
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoV1DiallingAnonymizationRequest

class CalleeMapper {
    /**
     * This when has no else branch, so each new Client value needs its own case here to compile.
     */
    fun mapCallee(callee: Client): EvrivelDriverGatewayDtoV1DiallingAnonymizationRequest.Callee = when (callee) {
        Client.RIDER -> EvrivelDriverGatewayDtoV1DiallingAnonymizationRequest.Callee.RIDER
        Client.DELIVERY_RECIPIENT -> EvrivelDriverGatewayDtoV1DiallingAnonymizationRequest.Callee.DELIVERY_RECIPIENT
    }
}
