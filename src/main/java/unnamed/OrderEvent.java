/*
 * Represents a protobuf-lite event message, parsed from bytes by parseFrom and laid out for the
 * runtime by dynamicMethod. Status and event type are stored as raw numbers, and getStatus and
 * getEventType map them to enum constants, with UNRECOGNIZED as the fallback. Presence is checked
 * in two ways: hasStatus and hasCost test bits in bitField0_, which the runtime maintains, while
 * hasRoute tests route_ for null. All parsing and building starts from the registered
 * DEFAULT_INSTANCE.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class OrderEvent extends
        GeneratedMessageLite<OrderEvent, OrderEvent.Builder> implements
        MessageLiteOrBuilder {
    private OrderEvent() {
    }

    public static final int ORDER_ID_FIELD_NUMBER = 1;
    public static final int STATUS_FIELD_NUMBER = 2;
    public static final int EVENT_TYPE_FIELD_NUMBER = 3;
    public static final int ROUTE_FIELD_NUMBER = 4;
    public static final int COST_FIELD_NUMBER = 5;
    public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
    public static final int UID_FIELD_NUMBER = 1002;
    private static volatile Parser<OrderEvent> PARSER;
    // Presence bits of the singular message fields.
    private int bitField0_;
    private String orderId_ = "";
    /**
     * Raw enum number, so unknown values are kept instead of being dropped at parse time.
     */
    private int status_;
    private int eventType_;
    /**
     * Null until parsed or set; getRoute and hasRoute both rely on that null.
     */
    private RouteDistance route_;
    private Money cost_;
    private boolean requireDeliveryConfirmation_;
    private String uid_ = "";

    public static OrderEvent parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        // Uses the runtime's static parseFrom with the registered default instance, and throws
        // InvalidProtocolBufferException on bytes it cannot decode.
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    static OrderEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public Money getCost() {
        // Returns Money's default instance when cost_ is null, so a missing cost reads as an
        // all-default value; use hasCost to tell the two apart.
        return cost_ == null ? Money.getDefaultInstance() : cost_;
    }

    public DeliveryOrderEventType getEventType() {
        DeliveryOrderEventType result = DeliveryOrderEventType.forNumber(eventType_);
        // A number with no DeliveryOrderEventType constant makes forNumber return null, which is
        // mapped to UNRECOGNIZED.
        return result == null ? DeliveryOrderEventType.UNRECOGNIZED : result;
    }

    public String getOrderId() {
        return orderId_;
    }

    public boolean getRequireDeliveryConfirmation() {
        return requireDeliveryConfirmation_;
    }

    public RouteDistance getRoute() {
        return route_ == null ? RouteDistance.getDefaultInstance() : route_;
    }

    public DeliveryOrderStatus getStatus() {
        DeliveryOrderStatus result = DeliveryOrderStatus.forNumber(status_);
        // Same mapping as getEventType. Because status_ is 0 when unset, hasStatus is the only way
        // to tell an unset status from an explicit 0.
        return result == null ? DeliveryOrderStatus.UNRECOGNIZED : result;
    }

    public String getUid() {
        return uid_;
    }

    public boolean hasStatus() {
        // Bit 0x1 of bitField0_. The runtime can record presence there because bitField0_ is the
        // first name handed to newMessageInfo. For example, a parsed explicit 0 gives status_ 0
        // with the bit set, so this returns true.
        return (bitField0_ & 0x1) != 0;
    }

    public boolean hasCost() {
        // Uses bit 0x2 of the same int, while getCost looks only at whether cost_ is null.
        return (bitField0_ & 0x2) != 0;
    }

    public boolean hasRoute() {
        // Unlike the two methods above, route presence is decided by whether route_ is non-null,
        // not by a bit.
        return route_ != null;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new OrderEvent();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Field names are resolved by name when the schema is built.
                Object[] objects = new Object[]{"bitField0_", "orderId_", "status_", "eventType_", "route_", "cost_", "requireDeliveryConfirmation_", "uid_"};
                String info =
                        "\0\7\0\1\1\u03ea\7\0\0\0\1\u0208\2\u100c\0\3\14\4\11\5\u1009\1\147\7\u03ea\u0208";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<OrderEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (OrderEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always 1, so every instance counts as initialized and there is nothing to
                // memoize.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    private static final OrderEvent DEFAULT_INSTANCE = new OrderEvent();

    static {
        // Registers the instance created just above. Static initializers run top to bottom, so
        // DEFAULT_INSTANCE is already set here.
        GeneratedMessageLite.registerDefaultInstance(OrderEvent.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<OrderEvent, OrderEvent.Builder>
            implements MessageLiteOrBuilder {
        private Builder() {
            super(OrderEvent.getDefaultInstance());
        }
    }
}
