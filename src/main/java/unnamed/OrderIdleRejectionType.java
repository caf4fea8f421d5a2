/*
 * Maps wire integers 0 to 6 onto named rejection constants, with UNRECOGNIZED standing for a value
 * outside that set. forNumber returns null for unknown values rather than UNRECOGNIZED, which
 * leaves the fallback to the caller. getNumber refuses to give a number for UNRECOGNIZED, since
 * forNumber has no case for its -1.
 */
package unnamed;

public enum OrderIdleRejectionType implements com.google.protobuf.Internal.EnumLite {
    ORDER_IDLE_REJECTION_TYPE_DTO_UNSPECIFIED(0),
    ORDER_IDLE_REJECTION_TYPE_DTO_ETA_HAS_NOT_COME(1),
    ORDER_IDLE_REJECTION_TYPE_DTO_GPS_NOT_RELEVANT(2),
    ORDER_IDLE_REJECTION_TYPE_DTO_DRIVER_IN_MOVE(3),
    ORDER_IDLE_REJECTION_TYPE_DTO_LONG_DISTANCE_TO_PICKUP_LOCATION(4),
    ORDER_IDLE_REJECTION_TYPE_DTO_FORBIDDEN_ORDER_STATUS(5),
    ORDER_IDLE_REJECTION_TYPE_DTO_ORDER_SUSPENDED(6),
    UNRECOGNIZED(-1);
    private final int number;

    private OrderIdleRejectionType(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        // Throws IllegalArgumentException instead of returning -1, so the placeholder never
        // reaches a caller as if it were a valid number.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return number;
    }

    public static OrderIdleRejectionType forNumber(int value) {
        switch (value) {
            case 0: return ORDER_IDLE_REJECTION_TYPE_DTO_UNSPECIFIED;
            case 1: return ORDER_IDLE_REJECTION_TYPE_DTO_ETA_HAS_NOT_COME;
            case 2: return ORDER_IDLE_REJECTION_TYPE_DTO_GPS_NOT_RELEVANT;
            case 3: return ORDER_IDLE_REJECTION_TYPE_DTO_DRIVER_IN_MOVE;
            case 4: return ORDER_IDLE_REJECTION_TYPE_DTO_LONG_DISTANCE_TO_PICKUP_LOCATION;
            case 5: return ORDER_IDLE_REJECTION_TYPE_DTO_FORBIDDEN_ORDER_STATUS;
            case 6: return ORDER_IDLE_REJECTION_TYPE_DTO_ORDER_SUSPENDED;
            // Any other value, including -1 and every negative, yields null; for example,
            // forNumber(7) returns null.
            default: return null;
        }
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
            OrderIdleRejectionType> valueMap =
            new com.google.protobuf.Internal.EnumLiteMap<OrderIdleRejectionType>() {
                @Override
                public OrderIdleRejectionType findValueByNumber(int number) {
                    return OrderIdleRejectionType.forNumber(number);
                }
            };
}
