/*
 * Carries order data as a protobuf lite message: order id and uid strings, nested route, cost,
 * payment, price breakdown and delivery address messages, two repeated condition lists and a
 * confirmation flag. parseFrom feeds bytes to the runtime, which builds an instance through
 * dynamicMethod and writes the private fields it finds by the names listed there. The constructor
 * starts strings and lists as empty values, and the nested-message getters substitute default
 * instances for null fields. The static default instance backs the builder and the lazily created
 * parser.
 */
package unnamed;

import java.util.List;

/** OrderChangedDto (packet 47): the changed parts of a ride-hailing order. */
public final class OrderDetails2 extends
        com.google.protobuf.GeneratedMessageLite<
                OrderDetails2, OrderDetails2.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * Strings and lists need non-null starting values because their getters return the fields
     * directly. Nested message fields stay null here, and their getters handle the null case
     * instead.
     */
    private OrderDetails2() {
        orderUid_ = "";
        rideConditions_ = emptyProtobufList();
        productConditions_ = emptyProtobufList();
        uid_ = "";
    }

    private String orderUid_;
    private RouteInfo route_;
    private Money orderCost_;
    private PaymentInfo payments_;
    private com.google.protobuf.Internal.ProtobufList<CodeComment> rideConditions_;
    private com.google.protobuf.Internal.ProtobufList<NamedData> productConditions_;
    private PaymentBreakdown decomposedPrice_;
    private RecipientAddress orderDelivery_;
    /**
     * False unless the input sets it.
     */
    private boolean requireDeliveryConfirmation_;
    private String uid_;

    public String getOrderUid() {
        return orderUid_;
    }

    /**
     * This is the only presence check among the nested fields. getRoute alone cannot show
     * presence, because it returns a default instance for null.
     */
    public boolean hasRoute() {
        return route_ != null;
    }

    public RouteInfo getRoute() {
        // An absent route reads as RouteInfo's default instance, not null. The getters below apply
        // the same rule to their own message types.
        return route_ == null ? RouteInfo.getDefaultInstance() : route_;
    }

    public Money getOrderCost() {
        return orderCost_ == null ? Money.getDefaultInstance() : orderCost_;
    }

    public PaymentInfo getPayments() {
        return payments_ == null ? PaymentInfo.getDefaultInstance() : payments_;
    }

    /**
     * Returns the field itself, not a copy. With no entries in the input it is an empty list, not
     * null.
     */
    public List<CodeComment> getRideConditionsList() {
        return rideConditions_;
    }

    public List<NamedData> getProductConditionsList() {
        return productConditions_;
    }

    public PaymentBreakdown getDecomposedPrice() {
        return decomposedPrice_ == null ? PaymentBreakdown.getDefaultInstance() : decomposedPrice_;
    }

    public RecipientAddress getOrderDelivery() {
        return orderDelivery_ == null ? RecipientAddress.getDefaultInstance() : orderDelivery_;
    }

    public boolean getRequireDeliveryConfirmation() {
        return requireDeliveryConfirmation_;
    }

    public String getUid() {
        return uid_;
    }

    public static OrderDetails2 parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new OrderDetails2();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                // Each repeated message field's name is followed by its element class so the
                // runtime can create list entries. The names must match the fields exactly, and
                // their order must stay in step with the info string.
                Object[] objects = new Object[]{"orderUid_", "route_", "orderCost_", "payments_",
                        "rideConditions_", CodeComment.class, "productConditions_", NamedData.class,
                        "decomposedPrice_", "orderDelivery_", "requireDeliveryConfirmation_", "uid_"};
                String info =
                        "\0\12\0\0\1\u03ea\12\0\2\0\1\u0208\2\11\3\11\4\11\5\33\6\33\7\11\10\11\147\7\u03ea\u0208";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // Reads the volatile field once outside the lock. The chained assignment below
                // both publishes the new parser and keeps it in the local for the return.
                com.google.protobuf.Parser<OrderDetails2> parser = PARSER;
                if (parser == null) {
                    synchronized (OrderDetails2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            // No required fields exist, so this always reports initialized, and the set request
            // stores nothing.
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        // Reached only for a MethodToInvoke value that the switch does not handle.
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<OrderDetails2, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    private static final OrderDetails2 DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<OrderDetails2> PARSER;

    static {
        // Built into a local first, then published and registered so the runtime can look up the
        // default instance by class.
        OrderDetails2 defaultInstance = new OrderDetails2();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(OrderDetails2.class, defaultInstance);
    }
}
