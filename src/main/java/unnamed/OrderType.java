/*
 * Enum with a single numbered constant, ORDER_TYPE_UNSPECIFIED for wire number 0, plus the
 * UNRECOGNIZED placeholder. forNumber and getNumber convert between the number and the constant.
 */
package unnamed;

public enum OrderType
        implements com.google.protobuf.Internal.EnumLite {
    ORDER_TYPE_UNSPECIFIED(0),
    UNRECOGNIZED(-1),
    ;

    @Override
    public final int getNumber() {
        // Guards the placeholder, whose -1 is not a valid wire number.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static OrderType forNumber(int value) {
        switch (value) {
            case 0:
                return ORDER_TYPE_UNSPECIFIED;
            default:
                // Every nonzero number, for example 1, returns null because only 0 is defined.
                return null;
        }
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
            OrderType> valueFinder =
            new com.google.protobuf.Internal.EnumLiteMap<
                    OrderType>() {
                @Override
                public OrderType findValueByNumber(int number) {
                    return OrderType.forNumber(number);
                }
            };

    private final int value;

    private OrderType(int value) {
        this.value = value;
    }
}
