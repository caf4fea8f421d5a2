/*
 * Pairs a photo-control ticket and its vehicle with a draft status.
 */
package ua.com.evrivel.uklondriver.base.model.vehicle

import app.domain.DraftStatus

data class VehiclePhotoControlTicketChanged(val ticketId: String, val vehicleId: String, val status: DraftStatus)
