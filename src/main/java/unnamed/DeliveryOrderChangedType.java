/*
 * Encodes which part of a delivery order changed, as the wire numbers 0 to 4 plus an UNRECOGNIZED
 * marker. forNumber decodes a number into a constant, getNumber encodes a constant back, and
 * valueFinder exposes forNumber to the protobuf lite runtime through the EnumLiteMap interface.
 */
package unnamed;

public enum DeliveryOrderChangedType
        implements com.google.protobuf.Internal.EnumLite {
    DELIVERY_ORDER_CHANGED_TYPE_DTO_UNSPECIFIED(0),
    DELIVERY_ORDER_CHANGED_TYPE_DTO_ROUTE(1),
    DELIVERY_ORDER_CHANGED_TYPE_DTO_RECIPIENT(2),
    DELIVERY_ORDER_CHANGED_TYPE_DTO_POSTPAYMENT_STATUS(3),
    DELIVERY_ORDER_CHANGED_TYPE_DTO_ROUTE_POINT_STATUS_TO_RETURN_REQUESTED(4),
    UNRECOGNIZED(-1),
    ;

    @Override
    public final int getNumber() {
        // The marker's -1 is never returned; calling getNumber on UNRECOGNIZED throws
        // IllegalArgumentException.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * Only 0 to 4 map to constants. For example, forNumber(3) gives POSTPAYMENT_STATUS, while
     * forNumber(9) returns null rather than UNRECOGNIZED.
     */
    public static DeliveryOrderChangedType forNumber(int value) {
        switch (value) {
            case 0:
                return DELIVERY_ORDER_CHANGED_TYPE_DTO_UNSPECIFIED;
            case 1:
                return DELIVERY_ORDER_CHANGED_TYPE_DTO_ROUTE;
            case 2:
                return DELIVERY_ORDER_CHANGED_TYPE_DTO_RECIPIENT;
            case 3:
                return DELIVERY_ORDER_CHANGED_TYPE_DTO_POSTPAYMENT_STATUS;
            case 4:
                return DELIVERY_ORDER_CHANGED_TYPE_DTO_ROUTE_POINT_STATUS_TO_RETURN_REQUESTED;
            default:
                return null;
        }
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
            DeliveryOrderChangedType> valueFinder =
            new com.google.protobuf.Internal.EnumLiteMap<
                    DeliveryOrderChangedType>() {
                @Override
                public DeliveryOrderChangedType findValueByNumber(int number) {
                    return DeliveryOrderChangedType.forNumber(number);
                }
            };

    /**
     * Fixed per constant by the private constructor.
     */
    private final int value;

    private DeliveryOrderChangedType(int value) {
        this.value = value;
    }
}
