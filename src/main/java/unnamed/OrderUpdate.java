/*
 * Defines a protobuf-lite order-update message with an id, two nested messages whose presence is
 * tracked in bitField0_, a list of change kinds stored as raw ints, another nested message, a
 * boolean and a uid. Bytes enter through parseFrom, which lets the runtime fill the fields named
 * in dynamicMethod's schema, including the presence bits. getChangedTypesList turns the stored
 * ints into DeliveryOrderChangedType values when read via changedTypes_converter_, so numbers this
 * code does not know survive decoding and appear as UNRECOGNIZED.
 */
package unnamed;

import java.util.List;

public final class OrderUpdate extends
        com.google.protobuf.GeneratedMessageLite<
                OrderUpdate, OrderUpdate.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder  {

    private OrderUpdate() {
        orderId_ = "";
        // The list starts as an empty int list, so getChangedTypesList on a new or default
        // instance yields an empty list, not null.
        changedTypes_ = emptyIntList();
        uid_ = "";
    }

    /**
     * Bit 0 records that route was present and bit 1 that cost was; the runtime sets them while
     * parsing because bitField0_ heads the schema's name array.
     */
    private int bitField0_;
    public static final int ORDER_ID_FIELD_NUMBER = 1;
    private String orderId_;

    /**
     * @return The orderId.
     */
    public String getOrderId() {
        return orderId_;
    }

    public static final int ROUTE_FIELD_NUMBER = 2;
    private RouteDistance route_;

    /**
     * @return Whether the route field is set.
     */
    public boolean hasRoute() {
        // Presence comes from the bit, not from route_ being non-null, so an update can report a
        // route that was sent even when it holds only default values.
        return ((bitField0_ & 0x00000001) != 0);
    }

    /**
     * @return The route.
     */
    public RouteDistance getRoute() {
        return route_ == null ? RouteDistance.getDefaultInstance() : route_;
    }

    public static final int COST_FIELD_NUMBER = 3;
    private Money cost_;

    /**
     * @return Whether the cost field is set.
     */
    public boolean hasCost() {
        return ((bitField0_ & 0x00000002) != 0);
    }

    /**
     * @return The cost.
     */
    public Money getCost() {
        // Never returns null; call hasCost first to tell an absent cost from one sent with default
        // values.
        return cost_ == null ? Money.getDefaultInstance() : cost_;
    }

    public static final int CHANGED_TYPES_FIELD_NUMBER = 4;
    private com.google.protobuf.Internal.IntList changedTypes_;

    /**
     * @return A list containing the changedTypes.
     */
    public List<DeliveryOrderChangedType> getChangedTypesList() {
        // Elements are converted through changedTypes_converter_ as they are read; for example a
        // stored 99 with no matching constant comes back as UNRECOGNIZED rather than null.
        return new com.google.protobuf.Internal.ListAdapter<>(changedTypes_, changedTypes_converter_);
    }

    private int changedTypesMemoizedSerializedSize;

    public static final int DECOMPOSED_PRICE_FIELD_NUMBER = 5;
    private PaymentBreakdown decomposedPrice_;

    public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
    private boolean requireDeliveryConfirmation_;

    /**
     * @return The requireDeliveryConfirmation.
     */
    public boolean getRequireDeliveryConfirmation() {
        return requireDeliveryConfirmation_;
    }

    public static final int UID_FIELD_NUMBER = 1002;
    private String uid_;

    /**
     * @return The uid.
     */
    public String getUid() {
        return uid_;
    }

    public static OrderUpdate parseFrom(
            byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new OrderUpdate();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // Eight names for seven fields: bitField0_ comes first so the runtime knows where
                // to store presence bits, and the rest follow in the same order as the field
                // entries in info.
                Object[] objects = new Object[]{"bitField0_", "orderId_", "route_", "cost_", "changedTypes_", "decomposedPrice_", "requireDeliveryConfirmation_", "uid_"};
                String info =
                        "\0\7\0\1\1\u03ea\7\0\1\0\1\u0208\2\u1009\0\3\u1009\1\4\54\5\11\147\7\u03ea\u0208";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE,
                        info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Creates the class's single parser under the class lock on first request; later
                // calls return the stored parser without locking.
                com.google.protobuf.Parser<OrderUpdate> parser = PARSER;
                if (parser == null) {
                    synchronized (OrderUpdate.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser =
                                            new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    OrderUpdate, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder  {
        /**
         * Builders copy DEFAULT_INSTANCE before their first change, so building never alters the
         * shared default.
         */
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    private static final OrderUpdate DEFAULT_INSTANCE;

    static {
        OrderUpdate defaultInstance = new OrderUpdate();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                OrderUpdate.class, defaultInstance);
    }

    static OrderUpdate getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<OrderUpdate> PARSER;

    // Unknown wire values map to UNRECOGNIZED.
    private static final com.google.protobuf.Internal.ListAdapter.Converter<
            Integer, DeliveryOrderChangedType> changedTypes_converter_ =
            new com.google.protobuf.Internal.ListAdapter.Converter<Integer, DeliveryOrderChangedType>() {
                @Override
                public DeliveryOrderChangedType convert(Integer from) {
                    // forNumber itself returns null for unknown numbers; this null check is what
                    // keeps getChangedTypesList free of null elements.
                    DeliveryOrderChangedType result = DeliveryOrderChangedType.forNumber(from);
                    return result == null ? DeliveryOrderChangedType.UNRECOGNIZED : result;
                }
            };
}
