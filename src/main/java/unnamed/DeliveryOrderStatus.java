/*
 * Maps delivery order statuses to their protobuf wire numbers, with 0 for unspecified, then 3
 * through 8, and UNRECOGNIZED for numbers outside that set. forNumber converts a wire number to a
 * constant and getNumber converts it back, and the two must agree for every entry except
 * UNRECOGNIZED.
 */
package unnamed;

public enum DeliveryOrderStatus
        implements com.google.protobuf.Internal.EnumLite {
    DELIVERY_ORDER_STATUS_DTO_UNSPECIFIED(0),
    DELIVERY_ORDER_STATUS_DTO_ACCEPTED(3),
    DELIVERY_ORDER_STATUS_DTO_ARRIVED(4),
    DELIVERY_ORDER_STATUS_DTO_RUNNING(5),
    DELIVERY_ORDER_STATUS_DTO_COMPLETED(6),
    DELIVERY_ORDER_STATUS_DTO_CANCELED(7),
    DELIVERY_ORDER_STATUS_DTO_RETURNING(8),
    UNRECOGNIZED(-1),
    ;


    @Override
    public final int getNumber() {
        // UNRECOGNIZED carries -1 only as a marker, so it has no number to report and getNumber
        // throws.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static DeliveryOrderStatus forNumber(int value) {
        // The numbers are not contiguous: 1 and 2 are not listed, so forNumber(1) or forNumber(2)
        // falls to default and returns null, as does any negative number or any number above 8.
        switch (value) {
            case 0:
                return DELIVERY_ORDER_STATUS_DTO_UNSPECIFIED;
            case 3:
                return DELIVERY_ORDER_STATUS_DTO_ACCEPTED;
            case 4:
                return DELIVERY_ORDER_STATUS_DTO_ARRIVED;
            case 5:
                return DELIVERY_ORDER_STATUS_DTO_RUNNING;
            case 6:
                return DELIVERY_ORDER_STATUS_DTO_COMPLETED;
            case 7:
                return DELIVERY_ORDER_STATUS_DTO_CANCELED;
            case 8:
                return DELIVERY_ORDER_STATUS_DTO_RETURNING;
            default:
                return null;
        }
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
            DeliveryOrderStatus> valueFinder =
            new com.google.protobuf.Internal.EnumLiteMap<
                    DeliveryOrderStatus>() {
                @Override
                public DeliveryOrderStatus findValueByNumber(int number) {
                    return DeliveryOrderStatus.forNumber(number);
                }
            };


    private final int value;

    private DeliveryOrderStatus(int value) {
        this.value = value;
    }

}
