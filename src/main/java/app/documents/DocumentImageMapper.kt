/*
 * Turns the driver-gateway images response into type-keyed URL maps, one for driver documents and
 * one for vehicle documents. Each public method walks the same item list and maps each category
 * string to an image type through its private helper. It drops items the helper rejects and keys
 * the remaining URLs by type.
 */
package app.documents

import app.domain.DocumentType
import app.domain.DriverDocumentType
import images.DriverImages
import images.DriverImages.DriverImageType
import images.VehicleImages
import images.VehicleImages.VehicleImageType
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoImagesDto

class DocumentImageMapper {

    /**
     * Returns null when category is null or unknown to DocumentType.fromValue. The when has no
     * else branch, so adding a DocumentType value stops compilation here until it gets a mapping.
     */
    private fun mapDriverDocumentType(category: String?): DriverImageType? {
        return when (DocumentType.fromValue(category ?: return null) ?: return null) {
            DocumentType.DRIVER_LICENSE_FRONT -> DriverImageType.DRIVER_LICENSE_FRONT
            DocumentType.DRIVER_LICENSE_BACK -> DriverImageType.DRIVER_LICENSE_BACK
            DocumentType.RESIDENCE -> DriverImageType.RESIDENCE
        }
    }

    /**
     * A null items list gives an empty map, and a null url becomes an empty string. Duplicate
     * types keep the last item because associate overwrites, so two DRIVER_LICENSE_FRONT items
     * with urls a and b yield b.
     */
    fun toDriverDocumentImages(response: EvrivelDriverGatewayDtoImagesDto): DriverImages {
        return DriverImages(
            response.items?.mapNotNull { item ->
                mapDriverDocumentType(item.category)?.let { type -> type to item.url }
            }?.associate { it.first to (it.second.orEmpty()) }.orEmpty()
        )
    }

    /**
     * findByKey takes the nullable category directly, and a null result drops the item. Like the
     * driver helper, the else-less when must cover every DriverDocumentType value.
     */
    private fun mapVehicleDocumentType(category: String?): VehicleImageType? {
        return when (DriverDocumentType.findByKey(category) ?: return null) {
            DriverDocumentType.REGISTRATION_CERTIFICATE_FRONT -> VehicleImageType.REGISTRATION_CERTIFICATE_FRONT
            DriverDocumentType.REGISTRATION_CERTIFICATE_REVERSE -> VehicleImageType.REGISTRATION_CERTIFICATE_REVERSE
            DriverDocumentType.INSURANCE_FRONT -> VehicleImageType.INSURANCE_FRONT
            DriverDocumentType.TAXI_LICENSE_FRONT -> VehicleImageType.TAXI_LICENSE_FRONT
            DriverDocumentType.TAXI_LICENSE_BACK -> VehicleImageType.TAXI_LICENSE_BACK
            DriverDocumentType.VEHICLE_FRONT -> VehicleImageType.VEHICLE_FRONT
            DriverDocumentType.VEHICLE_BACK -> VehicleImageType.VEHICLE_BACK
            DriverDocumentType.VEHICLE_LEFT -> VehicleImageType.VEHICLE_LEFT
            DriverDocumentType.VEHICLE_RIGHT -> VehicleImageType.VEHICLE_RIGHT
            DriverDocumentType.VEHICLE_SALON_FRONT -> VehicleImageType.VEHICLE_SALON_FRONT
            DriverDocumentType.VEHICLE_SALON_BACK -> VehicleImageType.VEHICLE_SALON_BACK
        }
    }

    /**
     * Follows the same rules as the driver map: no items give an empty map, a null url becomes
     * empty, and a later item of the same type replaces an earlier one.
     */
    fun toVehicleDocumentImages(response: EvrivelDriverGatewayDtoImagesDto): VehicleImages {
        return VehicleImages(
            response.items?.mapNotNull { item ->
                mapVehicleDocumentType(item.category)?.let { type -> type to item.url }
            }?.associate { it.first to (it.second.orEmpty()) }.orEmpty()
        )
    }
}
