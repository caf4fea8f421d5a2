/*
 * Maps wire integers for delivery-order event types to enum constants and back, in the form the
 * protobuf-lite runtime expects for enum fields. forNumber is the one lookup, used directly and
 * through ValueMap, and UNRECOGNIZED stands for any number that lookup does not know.
 */
package unnamed;

public enum DeliveryOrderEventType implements com.google.protobuf.Internal.EnumLite {
    DELIVERY_ORDER_EVENT_TYPE_DTO_UNSPECIFIED(0),
    /**
     * Numbers 1 and 2 have no constant, so forNumber returns null for them.
     */
    DELIVERY_ORDER_EVENT_TYPE_DTO_ACCEPTED(3),
    DELIVERY_ORDER_EVENT_TYPE_DTO_ARRIVED(4),
    DELIVERY_ORDER_EVENT_TYPE_DTO_RUNNING_STARTED(5),
    DELIVERY_ORDER_EVENT_TYPE_DTO_COMPLETED(6),
    DELIVERY_ORDER_EVENT_TYPE_DTO_CANCELED(7),
    DELIVERY_ORDER_EVENT_TYPE_DTO_RETURN_STARTED(8),
    DELIVERY_ORDER_EVENT_TYPE_DTO_POINT_STATUS_CHANGED(9),
    DELIVERY_ORDER_EVENT_TYPE_DTO_SUSPENDED(10),
    DELIVERY_ORDER_EVENT_TYPE_DTO_RESUMED(11),
    /**
     * The -1 is a placeholder only; getNumber refuses to return it.
     */
    UNRECOGNIZED(-1);

    private static final com.google.protobuf.Internal.EnumLiteMap<DeliveryOrderEventType> internalValueMap;
    private final int number;

    /**
     * Adapter the runtime can call to resolve numbers; it delegates to forNumber, so both paths
     * always agree.
     */
    static class ValueMap implements com.google.protobuf.Internal.EnumLiteMap<DeliveryOrderEventType> {
        ValueMap() {
        }

        @Override
        public DeliveryOrderEventType findValueByNumber(int i) {
            return DeliveryOrderEventType.forNumber(i);
        }
    }

    static {
        internalValueMap = new ValueMap();
    }

    private DeliveryOrderEventType(int i) {
        number = i;
    }

    /**
     * Example: 7 gives CANCELED, while 2, 12 or -1 fall to the default branch and give null, which
     * the caller has to turn into UNRECOGNIZED itself.
     */
    public static DeliveryOrderEventType forNumber(int i) {
        switch (i) {
            case 0:
                return DELIVERY_ORDER_EVENT_TYPE_DTO_UNSPECIFIED;
            case 3:
                return DELIVERY_ORDER_EVENT_TYPE_DTO_ACCEPTED;
            case 4:
                return DELIVERY_ORDER_EVENT_TYPE_DTO_ARRIVED;
            case 5:
                return DELIVERY_ORDER_EVENT_TYPE_DTO_RUNNING_STARTED;
            case 6:
                return DELIVERY_ORDER_EVENT_TYPE_DTO_COMPLETED;
            case 7:
                return DELIVERY_ORDER_EVENT_TYPE_DTO_CANCELED;
            case 8:
                return DELIVERY_ORDER_EVENT_TYPE_DTO_RETURN_STARTED;
            case 9:
                return DELIVERY_ORDER_EVENT_TYPE_DTO_POINT_STATUS_CHANGED;
            case 10:
                return DELIVERY_ORDER_EVENT_TYPE_DTO_SUSPENDED;
            case 11:
                return DELIVERY_ORDER_EVENT_TYPE_DTO_RESUMED;
            default:
                return null;
        }
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED has no real wire number, so asking for one throws instead of handing out
        // -1.
        if (this != UNRECOGNIZED) {
            return number;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
