/*
 * Names the kind of a delivery route point for the wire numbers 0 to 3, plus an UNRECOGNIZED
 * marker. forNumber and getNumber convert in opposite directions, and valueFinder lets the
 * protobuf lite runtime call forNumber.
 */
package unnamed;

public enum DeliveryRoutePointTypeDto
        implements com.google.protobuf.Internal.EnumLite {
    DELIVERY_ROUTE_POINT_TYPE_DTO_UNSPECIFIED(0),
    DELIVERY_ROUTE_POINT_TYPE_DTO_PICKUP(1),
    DELIVERY_ROUTE_POINT_TYPE_DTO_DROPOFF(2),
    DELIVERY_ROUTE_POINT_TYPE_DTO_RETURN(3),
    UNRECOGNIZED(-1),
    ;

    @Override
    public final int getNumber() {
        // UNRECOGNIZED carries no real wire number, so this throws instead of exposing -1.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * Returns null for any number outside 0 to 3. For example, forNumber(2) gives DROPOFF, and
     * forNumber(-1) gives null, not UNRECOGNIZED.
     */
    public static DeliveryRoutePointTypeDto forNumber(int value) {
        switch (value) {
            case 0:
                return DELIVERY_ROUTE_POINT_TYPE_DTO_UNSPECIFIED;
            case 1:
                return DELIVERY_ROUTE_POINT_TYPE_DTO_PICKUP;
            case 2:
                return DELIVERY_ROUTE_POINT_TYPE_DTO_DROPOFF;
            case 3:
                return DELIVERY_ROUTE_POINT_TYPE_DTO_RETURN;
            default:
                return null;
        }
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
            DeliveryRoutePointTypeDto> valueFinder =
            new com.google.protobuf.Internal.EnumLiteMap<
                    DeliveryRoutePointTypeDto>() {
                @Override
                public DeliveryRoutePointTypeDto findValueByNumber(int number) {
                    return DeliveryRoutePointTypeDto.forNumber(number);
                }
            };

    private final int value;

    private DeliveryRoutePointTypeDto(int value) {
        this.value = value;
    }
}
