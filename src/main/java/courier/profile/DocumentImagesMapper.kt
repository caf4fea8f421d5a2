/*
 * Converts a gateway images DTO into courier profile images by picking the URLs of the ID card
 * front and reverse documents from its items.
 */
package courier.profile

import app.courier5.CourierProfileImages
import app.domain.DocumentCategory
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoImagesDto

fun EvrivelDriverGatewayDtoImagesDto.toDocumentImages(): CourierProfileImages {

    // The first item whose category maps to the front wins; null items or no match leave that URL
    // null.
    val frontUrl = items?.find { DocumentCategory.fromCategory(it.category) == DocumentCategory.ID_CARD_FRONT }?.url

    val reverseUrl = items?.find { DocumentCategory.fromCategory(it.category) == DocumentCategory.ID_CARD_REVERSE }?.url

    return CourierProfileImages(
        cardFrontUrl = frontUrl,
        cardBackUrl = reverseUrl
    )
}
