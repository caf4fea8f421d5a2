/*
 * Holds a large protobuf-lite offer message parsed from bytes by parseFrom. The runtime writes
 * repeated, nested, enum and scalar fields by the names and element classes that dynamicMethod
 * supplies, and every getter reads straight from those fields. Nested-message getters return the
 * nested type's default instance for a null field. getOrderSystemType maps the stored number to an
 * enum constant with UNRECOGNIZED as the fallback. hasConditionsVersion and hasToPickup test bits
 * in bitField0_ rather than checking for null.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import java.util.List;

public final class OrderOffer extends
        GeneratedMessageLite<OrderOffer, OrderOffer.Builder> implements
        MessageLiteOrBuilder {
    private OrderOffer() {
    }

    public static final int DISTANCE_FIELD_NUMBER = 2;
    public static final int PICKUP_TIME_FIELD_NUMBER = 3;
    public static final int ORDER_CONDITIONS_FIELD_NUMBER = 5;
    public static final int PRODUCT_CONDITIONS_FIELD_NUMBER = 7;
    public static final int SURGE_MULTIPLIER_FIELD_NUMBER = 9;
    public static final int PAYMENT_TYPE_FIELD_NUMBER = 11;
    public static final int RIDER_FIELD_NUMBER = 12;
    public static final int COMMENT_FIELD_NUMBER = 13;
    public static final int ORDER_PRICE_AMOUNT_FIELD_NUMBER = 14;
    public static final int ORDER_PRICE_CURRENCY_FIELD_NUMBER = 15;
    public static final int ROUTE_FIELD_NUMBER = 16;
    public static final int TO_PICKUP_FIELD_NUMBER = 17;
    public static final int PRODUCT_FIELD_NUMBER = 18;
    public static final int RIDE_CONDITIONS_FIELD_NUMBER = 19;
    public static final int DELIVERY_FIELD_NUMBER = 20;
    public static final int PAYMENTS_FIELD_NUMBER = 21;
    public static final int CONDITIONS_VERSION_FIELD_NUMBER = 22;
    public static final int IS_OPTIONAL_FIELD_NUMBER = 23;
    public static final int ORDER_SYSTEM_TYPE_FIELD_NUMBER = 24;
    public static final int DECOMPOSED_PRICE_FIELD_NUMBER = 25;
    public static final int OPTIONAL_OFFER_FIELD_NUMBER = 26;
    public static final int ORDER_UID_FIELD_NUMBER = 91;
    public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
    public static final int UID_FIELD_NUMBER = 1002;
    /**
     * Created lazily by GET_PARSER under double-checked locking; volatile publishes it to
     * lock-free readers.
     */
    private static volatile Parser<OrderOffer> PARSER;
    /**
     * Each repeated field starts as the shared empty protobuf list, which cannot be modified in
     * place.
     */
    private Internal.ProtobufList<ConditionRule> orderConditions_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList<NamedData> productConditions_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList<DeliveryPoint> route_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList<CodeComment> rideConditions_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList<RejectionInfo> optionalOffer_ = GeneratedMessageLite.emptyProtobufList();
    private String comment_ = "";
    private boolean isOptional_;
    private boolean requireDeliveryConfirmation_;
    // Presence bits of the singular message fields.
    private int bitField0_;
    private int distance_;
    private long pickupTime_;
    private long orderPriceAmount_;
    /**
     * The message-typed fields stay null until parsed or set; their getters hide the null behind
     * default instances.
     */
    private RecipientAddress delivery_;
    private DriverRating rider_;
    private PaymentInfo payments_;
    private VersionInfo conditionsVersion_;
    private ProductSpec product_;
    private RouteEstimate toPickup_;
    /**
     * Kept as a raw number with no getter in this class; the runtime fills it by the name
     * paymentType_.
     */
    private int paymentType_;
    private String orderPriceCurrency_ = "";
    /**
     * A float that is 0 until set, so an unset surge multiplier reads as 0.0, not 1.0.
     */
    private float surgeMultiplier_;
    private PaymentBreakdown decomposedPrice_;
    /**
     * Raw enum number; getOrderSystemType turns it into an OrderSystemType.
     */
    private int orderSystemType_;
    private String orderUid_ = "";
    private String uid_ = "";

    static OrderOffer getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static OrderOffer parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        // Decodes with the runtime's static parseFrom and the registered default instance;
        // undecodable input throws InvalidProtocolBufferException.
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public int getDistance() {
        return distance_;
    }

    public long getPickupTime() {
        return pickupTime_;
    }

    public List<NamedData> getProductConditionsList() {
        // Returns the field's own list object rather than a copy. On an unparsed message this is
        // the shared empty list, which rejects changes.
        return productConditions_;
    }

    public float getSurgeMultiplier() {
        return surgeMultiplier_;
    }

    public long getOrderPriceAmount() {
        return orderPriceAmount_;
    }

    public String getOrderPriceCurrency() {
        return orderPriceCurrency_;
    }

    public List<DeliveryPoint> getRouteList() {
        // Same as getProductConditionsList: the stored list itself, which is empty when no route
        // points were parsed.
        return route_;
    }

    public RouteEstimate getToPickup() {
        // Gives RouteEstimate's default instance when toPickup_ is null; hasToPickup reports
        // presence from a bit instead.
        return toPickup_ == null ? RouteEstimate.getDefaultInstance() : toPickup_;
    }

    public ProductSpec getProduct() {
        return product_ == null ? ProductSpec.getDefaultInstance() : product_;
    }

    public List<CodeComment> getRideConditionsList() {
        return rideConditions_;
    }

    public RecipientAddress getDelivery() {
        return delivery_ == null ? RecipientAddress.getDefaultInstance() : delivery_;
    }

    public PaymentInfo getPayments() {
        return payments_ == null ? PaymentInfo.getDefaultInstance() : payments_;
    }

    public VersionInfo getConditionsVersion() {
        return conditionsVersion_ == null ? VersionInfo.getDefaultInstance() : conditionsVersion_;
    }

    public OrderSystemType getOrderSystemType() {
        OrderSystemType result = OrderSystemType.forNumber(orderSystemType_);
        // forNumber returns null for numbers with no OrderSystemType constant; those become
        // UNRECOGNIZED, so the result is never null.
        return result == null ? OrderSystemType.UNRECOGNIZED : result;
    }

    public PaymentBreakdown getDecomposedPrice() {
        return decomposedPrice_ == null ? PaymentBreakdown.getDefaultInstance() : decomposedPrice_;
    }

    public List<RejectionInfo> getOptionalOfferList() {
        return optionalOffer_;
    }

    public String getOrderUid() {
        return orderUid_;
    }

    public boolean getRequireDeliveryConfirmation() {
        return requireDeliveryConfirmation_;
    }

    public String getUid() {
        return uid_;
    }

    public boolean hasConditionsVersion() {
        // Tests bit 0x20 of bitField0_, which the runtime maintains because bitField0_ is the
        // first name in the objects array. getConditionsVersion, by contrast, tests the field for
        // null.
        return (bitField0_ & 0x20) != 0;
    }

    public boolean hasToPickup() {
        // Tests bit 0x2 of the same presence int, independent of the null check in getToPickup.
        return (bitField0_ & 0x2) != 0;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new OrderOffer();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Field names are resolved by name when the schema is built.
                Object[] objects = new Object[]{"bitField0_", "distance_", "pickupTime_", "orderConditions_", ConditionRule.class, "productConditions_", NamedData.class, "surgeMultiplier_", "paymentType_", "rider_", "comment_", "orderPriceAmount_", "orderPriceCurrency_", "route_", DeliveryPoint.class, "toPickup_", "product_", "rideConditions_", CodeComment.class, "delivery_", "payments_", "conditionsVersion_", "isOptional_", "orderSystemType_", "decomposedPrice_", "optionalOffer_", RejectionInfo.class, "orderUid_", "requireDeliveryConfirmation_", "uid_"};
                String info =
                        "\0\30\0\1\2\u03ea\30\0\5\0\2\4\3\2\5\33\7\33\11\1\13\4\14\11\15\u0208\16\2\17\u0208\20\33\21\u1009\1\22\11\23\33\24\11\25\11\26\u1009\5\27\7\30\14\31\11\32\33\133\u0208\147\7\u03ea\u0208";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<OrderOffer> parser = PARSER;
                if (parser == null) {
                    synchronized (OrderOffer.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Constant 1 makes every offer count as initialized, so the SET case has nothing
                // to store.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        // Reached only for a MethodToInvoke value that no case above handles.
        throw new UnsupportedOperationException();
    }

    /**
     * Built during class initialization, before the static block below registers it, and later
     * used by builders and the parser.
     */
    private static final OrderOffer DEFAULT_INSTANCE = new OrderOffer();

    static {
        GeneratedMessageLite.registerDefaultInstance(OrderOffer.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<OrderOffer, OrderOffer.Builder>
            implements MessageLiteOrBuilder {
        private Builder() {
            // Builders begin from the registered default, so lists are empty and message fields
            // are null until set.
            super(OrderOffer.getDefaultInstance());
        }
    }
}
