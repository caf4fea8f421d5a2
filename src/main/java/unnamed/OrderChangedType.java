/*
 * Protobuf enum with one real constant, number 0, plus the UNRECOGNIZED marker; valueFinder routes
 * runtime lookups to forNumber.
 */
package unnamed;

public enum OrderChangedType
        implements com.google.protobuf.Internal.EnumLite {
    ORDER_CHANGED_TYPE_UNSPECIFIED(0),
    UNRECOGNIZED(-1),
    ;

    @Override
    public final int getNumber() {
        // The marker's -1 is never handed out; calling getNumber on UNRECOGNIZED throws.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * Only 0 maps to a constant. Every other number, such as 1, returns null.
     */
    public static OrderChangedType forNumber(int value) {
        switch (value) {
            case 0:
                return ORDER_CHANGED_TYPE_UNSPECIFIED;
            default:
                return null;
        }
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
            OrderChangedType> valueFinder =
            new com.google.protobuf.Internal.EnumLiteMap<
                    OrderChangedType>() {
                @Override
                public OrderChangedType findValueByNumber(int number) {
                    return OrderChangedType.forNumber(number);
                }
            };

    private final int value;

    private OrderChangedType(int value) {
        this.value = value;
    }
}
