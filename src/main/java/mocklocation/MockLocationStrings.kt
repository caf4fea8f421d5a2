package mocklocation

import ua.com.evrivel.uklondriver.R

/** The text shown when a mock location is caught. */
object MockLocationStrings {
    val message = R.string.mock_location_detected
}
