/*
 * Maps order system kinds between the wire numbers 0 to 2 and enum constants. forNumber converts a
 * number to a constant and getNumber converts back, while UNRECOGNIZED is a placeholder with no
 * number of its own.
 */
package unnamed;

public enum OrderSystemType
        implements com.google.protobuf.Internal.EnumLite {
    ORDER_SYSTEM_TYPE_UNSPECIFIED(0),
    ORDER_SYSTEM_TYPE_RIDE_HAILING(1),
    ORDER_SYSTEM_TYPE_DELIVERY(2),
    UNRECOGNIZED(-1),
    ;

    @Override
    public final int getNumber() {
        // Throws for UNRECOGNIZED, so only the three numbered constants ever yield a value.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static OrderSystemType forNumber(int value) {
        switch (value) {
            case 0:
                return ORDER_SYSTEM_TYPE_UNSPECIFIED;
            case 1:
                return ORDER_SYSTEM_TYPE_RIDE_HAILING;
            case 2:
                return ORDER_SYSTEM_TYPE_DELIVERY;
            default:
                // Any number other than 0, 1 or 2, negatives such as -1 included, returns null.
                return null;
        }
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
            OrderSystemType> valueFinder =
            new com.google.protobuf.Internal.EnumLiteMap<
                    OrderSystemType>() {
                @Override
                public OrderSystemType findValueByNumber(int number) {
                    // Delegates to forNumber so that both lookup paths agree on every number.
                    return OrderSystemType.forNumber(number);
                }
            };

    private final int value;

    private OrderSystemType(int value) {
        this.value = value;
    }
}
