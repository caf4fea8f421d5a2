/*
 * Holds a ride order message with ids, times, price amount and currency, a payment enum stored as
 * its number, nested route, pickup estimate, sender and bonus messages, a boolean flag and a uid.
 * Getters return stored values. Nested message getters substitute a shared default instance for
 * null, and the enum getter maps unknown numbers to UNRECOGNIZED. The protobuf lite runtime builds
 * and fills instances through dynamicMethod using DEFAULT_INSTANCE, the field layout there and a
 * lazily created parser. parseFrom is the byte-array entry point.
 */
package unnamed;

public final class RideOrder extends
        com.google.protobuf.GeneratedMessageLite<RideOrder, RideOrder.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private RideOrder() {
        // Every string field starts empty, so a message parsed without those fields still yields
        // empty strings rather than null.
        orderId_ = "";
        // These explicit zeros equal Java's own defaults for long and float.
        pickupTime_ = 0L;
        surgeMultiplier_ = 0F;
        comment_ = "";
        orderPriceCurrency_ = "";
        gameId_ = "";
        uid_ = "";
    }

    private int bitField0_;
    public static final int ORDER_ID_FIELD_NUMBER = 1;
    private java.lang.String orderId_;

    /**
     * <code>string order_id = 1;</code>
     *
     * @return The orderId.
     */
    public java.lang.String getOrderId() {
        return orderId_;
    }


    public static final int PICKUP_TIME_FIELD_NUMBER = 2;
    private long pickupTime_;

    /**
     * <code>int64 pickup_time = 2;</code>
     *
     * @return The pickupTime.
     */
    public long getPickupTime() {
        return pickupTime_;
    }


    public static final int SURGE_MULTIPLIER_FIELD_NUMBER = 3;
    private float surgeMultiplier_;

    /**
     * <code>float surge_multiplier = 3;</code>
     *
     * @return The surgeMultiplier.
     */
    public float getSurgeMultiplier() {
        return surgeMultiplier_;
    }


    public static final int PAYMENT_TYPE_FIELD_NUMBER = 4;
    /**
     * Holds the raw enum number, so payment types unknown to PaymentType2 are kept through
     * parsing.
     */
    private int paymentType_;

    /**
     * <code>.unnamed.PaymentType2 payment_type = 4;</code>
     *
     * @return The paymentType.
     */
    public unnamed.PaymentType2 getPaymentType() {
        unnamed.PaymentType2 result =
                unnamed.PaymentType2.forNumber(paymentType_);
        // forNumber gives null for a number with no constant. The getter turns that into
        // UNRECOGNIZED, so callers never see null.
        return result == null ? unnamed.PaymentType2.UNRECOGNIZED : result;
    }


    public static final int COMMENT_FIELD_NUMBER = 5;
    /**
     * Starts as an empty string and is filled during parsing through its name in the objects list
     * of dynamicMethod.
     */
    private java.lang.String comment_;


    public static final int ORDER_PRICE_AMOUNT_FIELD_NUMBER = 6;
    private long orderPriceAmount_;

    /**
     * <code>int64 order_price_amount = 6;</code>
     *
     * @return The orderPriceAmount.
     */
    public long getOrderPriceAmount() {
        return orderPriceAmount_;
    }


    public static final int ORDER_PRICE_CURRENCY_FIELD_NUMBER = 7;
    private java.lang.String orderPriceCurrency_;

    /**
     * <code>string order_price_currency = 7;</code>
     *
     * @return The orderPriceCurrency.
     */
    public java.lang.String getOrderPriceCurrency() {
        return orderPriceCurrency_;
    }


    public static final int ROUTE_FIELD_NUMBER = 8;
    private unnamed.RouteDistance route_;

    /**
     * <code>.unnamed.RouteDistance route = 8;</code>
     *
     * @return The route.
     */
    public unnamed.RouteDistance getRoute() {
        // Returns the shared RouteDistance default when route was never set.
        return route_ == null ? unnamed.RouteDistance.getDefaultInstance() : route_;
    }


    public static final int TO_PICKUP_FIELD_NUMBER = 9;
    private unnamed.RouteEstimate toPickup_;

    /**
     * <code>.unnamed.RouteEstimate to_pickup = 9;</code>
     *
     * @return The toPickup.
     */
    public unnamed.RouteEstimate getToPickup() {
        // Same null fallback, using the RouteEstimate default instance.
        return toPickup_ == null ? unnamed.RouteEstimate.getDefaultInstance() : toPickup_;
    }


    public static final int SENDER_FIELD_NUMBER = 10;
    private unnamed.Courier sender_;

    /**
     * <code>.unnamed.Courier sender = 10;</code>
     *
     * @return The sender.
     */
    public unnamed.Courier getSender() {
        // Unlike the other nested fields, this falls back to Courier.sharedInstance() rather than
        // a getDefaultInstance call.
        return sender_ == null ? unnamed.Courier.sharedInstance() : sender_;
    }


    public static final int EXPIRES_AT_FIELD_NUMBER = 11;
    private long expiresAt_;

    /**
     * <code>int64 expires_at = 11;</code>
     *
     * @return The expiresAt.
     */
    public long getExpiresAt() {
        return expiresAt_;
    }


    public static final int GAME_ID_FIELD_NUMBER = 12;
    /**
     * Like comment_, starts empty and is populated through its name in the objects list during
     * parsing.
     */
    private java.lang.String gameId_;


    public static final int BONUS_FIELD_NUMBER = 13;
    private unnamed.AmountInfo bonus_;

    /**
     * <code>.unnamed.AmountInfo bonus = 13;</code>
     *
     * @return The bonus.
     */
    public unnamed.AmountInfo getBonus() {
        // Returns the shared AmountInfo default when no bonus was set, so callers can read it
        // without a null check.
        return bonus_ == null ? unnamed.AmountInfo.getDefaultInstance() : bonus_;
    }


    public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
    private boolean requireDeliveryConfirmation_;

    /**
     * <code>bool require_delivery_confirmation = 103;</code>
     *
     * @return The requireDeliveryConfirmation.
     */
    public boolean getRequireDeliveryConfirmation() {
        return requireDeliveryConfirmation_;
    }


    public static final int UID_FIELD_NUMBER = 1002;
    private java.lang.String uid_;

    /**
     * <code>string uid = 1002;</code>
     *
     * @return The uid.
     */
    public java.lang.String getUid() {
        return uid_;
    }


    static unnamed.RideOrder getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @java.lang.Override
    protected final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new unnamed.RideOrder();
            }
            case NEW_BUILDER: {
                return new unnamed.RideOrder.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // The fifteen names follow field-number order (1 to 13, then 103 and 1002). The
                // runtime pairs each with the layout string by position and finds the field by
                // name, so renaming or reordering breaks parsing.
                java.lang.Object[] objects = new Object[]{"orderId_", "pickupTime_", "surgeMultiplier_", "paymentType_", "comment_", "orderPriceAmount_", "orderPriceCurrency_", "route_", "toPickup_", "sender_", "expiresAt_", "gameId_", "bonus_", "requireDeliveryConfirmation_", "uid_"};
                java.lang.String info = "\0\17\0\0\1\u03ea\17\0\0\0\1\u0208\2\2\3\1\4\14\5\u0208\6\2\7\u0208\10\11\11\11\12\11\13\2\14\u0208\15\11\147\7\u03ea\u0208";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE,
                        info,
                        objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Builds at most one parser. The volatile read avoids locking after the first
                // success, and the second read under the lock stops racing threads from each
                // publishing a parser.
                com.google.protobuf.Parser<unnamed.RideOrder> parser = PARSER;
                if (parser == null) {
                    synchronized (unnamed.RideOrder.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<unnamed.RideOrder>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Each instance is reported as initialized; the SET case below stores nothing.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        // Reached only for request kinds not handled above.
        throw new UnsupportedOperationException();
    }

    /**
     * Protobuf type {@code unnamed.RideOrder}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    unnamed.RideOrder, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            // Builders begin from the shared default, so an unchanged build gives empty strings,
            // zeros and unset nested messages.
            super(unnamed.RideOrder.getDefaultInstance());
        }

    }

    public static unnamed.RideOrder parseFrom(
            byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Throws InvalidProtocolBufferException on malformed input. Fields absent from the bytes
        // keep their defaults, and nested getters still return default instances for them.
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    private static final unnamed.RideOrder DEFAULT_INSTANCE;

    static {
        RideOrder defaultInstance = new RideOrder();
        DEFAULT_INSTANCE = defaultInstance;
        // Registers the default so the runtime can look it up by class; this happens once, at
        // class load.
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                unnamed.RideOrder.class, defaultInstance);
    }

    private static volatile com.google.protobuf.Parser<unnamed.RideOrder> PARSER;
}
