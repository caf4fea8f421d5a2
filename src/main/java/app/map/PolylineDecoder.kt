package app.map

typealias PolylineDecoder = polyline.PolylineDecoder
