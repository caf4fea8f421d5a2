package ua.com.evrivel.uklondriver.features.orders.tickets.elrato

import android.app.Activity
import android.content.Intent
import app.ui3.Launcher
import ua.com.evrivel.uklondriver.features.orders.tickets.details.TicketDetailsActivity
import ua.com.evrivel.uklondriver.features.orders.tickets.details.TicketDetailsExtras

/** Opens a ticket about the order with the type, reason and origin that the extras carry. */
fun Launcher.startTicketDetails(activity: Activity, extras: TicketDetailsExtras) =
    activity.startActivity(
        Intent(activity, TicketDetailsActivity::class.java)
            .putExtra("extra_order_id", extras.orderId)
            .putExtra("extra_ticket_type", extras.ticketType)
            .putExtra("extra_ticket_reason", extras.ticketReason)
            .putExtra("extra_opened_from_activity", extras.openedFromActivity),
    )
