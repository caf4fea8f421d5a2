package map

/** The sector map screen's name for the factory that builds sector labels and outlines. */
typealias MapSectorsCreateUtil = MarkerLabelFactory
