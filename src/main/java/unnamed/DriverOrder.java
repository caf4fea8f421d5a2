/*
 * Holds one order offered to a driver as a protobuf lite message made of scalars, strings,
 * repeated lists and nested messages. Getters that return objects fall back to empty strings,
 * empty lists or default instances. Instances come from parseFrom, which hands the bytes and the
 * shared DEFAULT_INSTANCE to the protobuf runtime. The runtime learns the field layout by calling
 * dynamicMethod with BUILD_MESSAGE_INFO and fills the private fields by name. Presence of distance
 * and pickup time is kept in bitField0_, while a nested message counts as present when it is
 * non-null.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import java.util.List;

public final class DriverOrder extends
        com.google.protobuf.GeneratedMessageLite<
                DriverOrder, DriverOrder.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    /**
     * Strings start empty and lists start as empty protobuf lists, so a message with nothing set,
     * DEFAULT_INSTANCE included, returns empty values rather than null. orderSystemType_ starts at
     * wire number 0.
     */
    private DriverOrder() {
        orderConditions_ = emptyProtobufList();
        productConditions_ = emptyProtobufList();
        comment_ = "";
        orderPriceCurrency_ = "";
        route_ = emptyProtobufList();
        orderSystemType_ = 0;
        extendedProductType_ = "";
        rideConditions_ = emptyProtobufList();
        orderUid_ = "";
        uid_ = "";
    }

    /**
     * Holds presence bits for optional scalars: bit 0x2 for distance and bit 0x10 for pickup time.
     */
    private int bitField0_;
    public static final int DISTANCE_FIELD_NUMBER = 2;
    private int distance_;

    /**
     * True only when bit 0x00000002 of bitField0_ is set. getDistance still returns 0 when it is
     * not, so this check is what separates an unset distance from an explicit 0.
     */
    public boolean hasDistance() {
        return ((bitField0_ & 0x00000002) != 0);
    }

    public int getDistance() {
        return distance_;
    }

    public static final int PICKUP_TIME_FIELD_NUMBER = 3;
    private long pickupTime_;

    /**
     * Works the same way as hasDistance, using bit 0x00000010.
     */
    public boolean hasPickupTime() {
        return ((bitField0_ & 0x00000010) != 0);
    }

    public long getPickupTime() {
        return pickupTime_;
    }

    public static final int ORDER_CONDITIONS_FIELD_NUMBER = 5;
    private com.google.protobuf.Internal.ProtobufList<ConditionRule>
            orderConditions_;

    public static final int PRODUCT_CONDITIONS_FIELD_NUMBER = 7;
    private com.google.protobuf.Internal.ProtobufList<NamedData>
            productConditions_;

    /**
     * Returns the field's own list object, not a copy; that list starts empty rather than null.
     */
    public List<NamedData> getProductConditionsList() {
        return productConditions_;
    }

    public static final int SURGE_MULTIPLIER_FIELD_NUMBER = 9;
    private float surgeMultiplier_;

    public float getSurgeMultiplier() {
        return surgeMultiplier_;
    }

    public static final int PAYMENT_TYPE_FIELD_NUMBER = 11;
    private int paymentType_;

    public static final int RIDER_FIELD_NUMBER = 12;
    private DriverRating rider_;

    public static final int COMMENT_FIELD_NUMBER = 13;
    private String comment_;

    public static final int ORDER_PRICE_AMOUNT_FIELD_NUMBER = 14;
    private long orderPriceAmount_;

    public long getOrderPriceAmount() {
        return orderPriceAmount_;
    }

    public static final int ORDER_PRICE_CURRENCY_FIELD_NUMBER = 15;
    private String orderPriceCurrency_;

    public String getOrderPriceCurrency() {
        return orderPriceCurrency_;
    }

    public static final int ROUTE_FIELD_NUMBER = 16;
    private com.google.protobuf.Internal.ProtobufList<DeliveryPoint>
            route_;

    public List<DeliveryPoint> getRouteList() {
        return route_;
    }

    public static final int ORDERS_COUNT_PER_REGION_FIELD_NUMBER = 17;
    private int ordersCountPerRegion_;

    public static final int AVAILABLE_BROADCAST_ORDERS_COUNT_FIELD_NUMBER = 18;
    private int availableBroadcastOrdersCount_;

    public static final int EXTENDED_PRODUCT_TYPE_FIELD_NUMBER = 19;
    private String extendedProductType_;

    public static final int TO_PICKUP_FIELD_NUMBER = 20;
    private RouteEstimate toPickup_;

    /**
     * For message fields, presence is a null check rather than a bit in bitField0_.
     */
    public boolean hasToPickup() {
        return toPickup_ != null;
    }

    public RouteEstimate getToPickup() {
        // Falls back to the shared RouteEstimate default, so this getter alone cannot tell unset
        // from empty; use hasToPickup for that.
        return toPickup_ == null ? RouteEstimate.getDefaultInstance() : toPickup_;
    }

    public static final int PRODUCT_FIELD_NUMBER = 21;
    private ProductSpec product_;

    public ProductSpec getProduct() {
        return product_ == null ? ProductSpec.getDefaultInstance() : product_;
    }

    public static final int RIDE_CONDITIONS_FIELD_NUMBER = 22;
    private com.google.protobuf.Internal.ProtobufList<CodeComment>
            rideConditions_;

    public List<CodeComment> getRideConditionsList() {
        return rideConditions_;
    }

    public static final int PAYMENTS_FIELD_NUMBER = 23;
    private PaymentInfo payments_;

    public PaymentInfo getPayments() {
        return payments_ == null ? PaymentInfo.getDefaultInstance() : payments_;
    }

    public static final int CONDITIONS_VERSION_FIELD_NUMBER = 24;
    private VersionInfo conditionsVersion_;

    public VersionInfo getConditionsVersion() {
        return conditionsVersion_ == null ? VersionInfo.getDefaultInstance() : conditionsVersion_;
    }

    public static final int ORDER_SYSTEM_TYPE_FIELD_NUMBER = 25;
    private int orderSystemType_;

    public OrderSystemType getOrderSystemType() {
        // The value is stored as a raw int. When forNumber has no constant for it, the null result
        // becomes UNRECOGNIZED, so callers never get null.
        OrderSystemType result = OrderSystemType.forNumber(orderSystemType_);
        return result == null ? OrderSystemType.UNRECOGNIZED : result;
    }

    public static final int DELIVERY_FIELD_NUMBER = 26;
    private BuyoutTotal delivery_;

    public BuyoutTotal getDelivery() {
        return delivery_ == null ? BuyoutTotal.defaultInstance() : delivery_;
    }

    public static final int DECOMPOSED_PRICE_FIELD_NUMBER = 27;
    private PaymentBreakdown decomposedPrice_;

    public PaymentBreakdown getDecomposedPrice() {
        return decomposedPrice_ == null ? PaymentBreakdown.getDefaultInstance() : decomposedPrice_;
    }

    public static final int ORDER_UID_FIELD_NUMBER = 91;
    private String orderUid_;

    public String getOrderUid() {
        return orderUid_;
    }

    /**
     * Field numbers 103 and 1002 are also used for the same-named fields in DriverQueueRequest.
     */
    public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
    private boolean requireDeliveryConfirmation_;

    public boolean getRequireDeliveryConfirmation() {
        return requireDeliveryConfirmation_;
    }

    public static final int UID_FIELD_NUMBER = 1002;
    private String uid_;

    public String getUid() {
        return uid_;
    }


    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        // This is the single entry point the protobuf lite runtime calls for instances, builders,
        // layout, the default instance and the parser. Each case returns directly, and any other
        // operation throws UnsupportedOperationException.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new DriverOrder();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // Field names are listed in the order the encoded info string refers to them, with
                // the element class placed after each repeated message field. Adding, removing or
                // reordering a field means changing both together.
                Object[] objects = new Object[]{"bitField0_", "distance_", "pickupTime_", "orderConditions_", ConditionRule.class, "productConditions_", NamedData.class, "surgeMultiplier_", "paymentType_", "rider_", "comment_", "orderPriceAmount_", "orderPriceCurrency_", "route_", DeliveryPoint.class, "ordersCountPerRegion_", "availableBroadcastOrdersCount_", "extendedProductType_", "toPickup_", "product_", "rideConditions_", CodeComment.class, "payments_", "conditionsVersion_", "orderSystemType_", "delivery_", "decomposedPrice_", "orderUid_", "requireDeliveryConfirmation_", "uid_"};
                String info =
                        "\0\31\0\1\2\u03ea\31\0\4\0\2\u1004\1\3\u1002\4\5\33\7\33\11\1\13\4\14\11\15\u0208\16\2\17\u0208\20\33\21\4\22\4\23\u0208\24\11\25\11\26\33\27\11\30\11\31\14\32\11\33\11\133\u0208\147\7\u03ea\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the volatile PARSER is read without the lock and read
                // again inside it, so concurrent first calls create only one parser.
                com.google.protobuf.Parser<DriverOrder> parser = PARSER;
                if (parser == null) {
                    synchronized (DriverOrder.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Always reports 1, meaning initialized; there is no cached state to compute.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                // Nothing is cached, so the request to store the flag is ignored.
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    static DriverOrder defaultInstance() {
        return DEFAULT_INSTANCE;
    }


    private static final DriverOrder DEFAULT_INSTANCE;

    private static volatile com.google.protobuf.Parser<DriverOrder> PARSER;

    static {
        // The instance is registered with GeneratedMessageLite by class before DEFAULT_INSTANCE is
        // assigned.
        DriverOrder defaultInstance = new DriverOrder();
        GeneratedMessageLite.registerDefaultInstance(
                DriverOrder.class, defaultInstance);
        DEFAULT_INSTANCE = defaultInstance;
    }

    public static DriverOrder parseFrom(
            byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Parses the whole array against DEFAULT_INSTANCE; malformed bytes raise
        // InvalidProtocolBufferException.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<DriverOrder, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        // Construct using defaultInstance().
        private Builder() {
            // The constructor is private, so builders come only from the NEW_BUILDER case in
            // dynamicMethod.
            super(defaultInstance());
        }

    }
}
