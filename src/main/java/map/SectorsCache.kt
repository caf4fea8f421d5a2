package map

/** The sector map screen's name for the shared sector cache that AppModule binds. */
typealias SectorsCache = SectorMarkerCache
