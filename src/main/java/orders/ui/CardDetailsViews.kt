package orders.ui

import ui.binding.CardDetailsBinding

// The order card's views under the names the courier's order lists give them.
internal val CardDetailsBinding.tvCost get() = amountText
internal val CardDetailsBinding.tvStatus get() = subtitle
internal val CardDetailsBinding.titleText get() = title
internal val CardDetailsBinding.tvDesiredArrivalTime get() = subtitleText
internal val CardDetailsBinding.tvDriverBonus get() = noteText
