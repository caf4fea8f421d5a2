/*
 * Describes a completed order as an immutable protobuf lite message. It holds the completion
 * reason, free and paid idle seconds, idle and order costs, a price breakdown, a state,
 * identifiers, an expiry value, sender, receiver and driver payments, and the route point type.
 * parseFrom feeds bytes to the runtime, which obtains a fresh instance, the field layout and the
 * parser from dynamicMethod and fills the private fields. Unlike the other classes here, this one
 * passes bitField0_ to the runtime, and hasSenderPayment reads a bit from it, while
 * hasDriverPayment tests its field for null.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import java.util.List;

public final class OrderCompletion2 extends GeneratedMessageLite<OrderCompletion2, OrderCompletion2.Builder> implements MessageLiteOrBuilder {
    /**
     * These are wire tags; 103 and 1002 match the confirmation flag and uid tags of the other
     * messages here.
     */
    public static final int COMPLETION_REASON_FIELD_NUMBER = 1;
    public static final int DECOMPOSED_PRICE_FIELD_NUMBER = 6;
    public static final int DRIVER_PAYMENT_FIELD_NUMBER = 107;
    public static final int EXPIRE_AT_FIELD_NUMBER = 104;
    public static final int FREE_IDLE_COMPLETED_SECONDS_FIELD_NUMBER = 2;
    public static final int IDLE_COST_FIELD_NUMBER = 4;
    public static final int ID_FIELD_NUMBER = 1002;
    public static final int ORDER_COST_FIELD_NUMBER = 5;
    public static final int ORDER_ID_FIELD_NUMBER = 91;
    public static final int PAID_IDLE_COMPLETED_SECONDS_FIELD_NUMBER = 3;
    public static final int PARCEL_ID_FIELD_NUMBER = 108;
    private static volatile Parser<OrderCompletion2> PARSER = null;
    public static final int POINT_TYPE_FIELD_NUMBER = 109;
    public static final int RECEIVER_PAYMENTS_FIELD_NUMBER = 106;
    public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
    public static final int SENDER_PAYMENT_FIELD_NUMBER = 105;
    public static final int STATE_FIELD_NUMBER = 10;
    private static final OrderCompletion2 DEFAULT_INSTANCE = new OrderCompletion2();
    /**
     * The runtime sets presence bits here while parsing; the bit with value 16 records whether
     * senderPayment_ arrived.
     */
    private int bitField0_;
    private int completionReason_;
    private PaymentBreakdown decomposedPrice_;
    private TypedAmount driverPayment_;
    /**
     * This is stored as a long and is 0 when the field was absent from the input.
     */
    private long expireAt_;
    private int freeIdleCompletedSeconds_;
    private Money idleCost_;
    private Money orderCost_;
    private int paidIdleCompletedSeconds_;
    private int pointType_;
    private boolean requireDeliveryConfirmation_;
    private PaymentMessage senderPayment_;
    private int state_;
    private String orderId_ = "";
    /**
     * This starts as the shared empty protobuf list, so getReceiverPaymentsList returns an empty
     * list rather than null when no receiver payments were parsed.
     */
    private Internal.ProtobufList<DropoffPayment> receiverPayments_ = emptyProtobufList();
    private String parcelId_ = "";
    private String id_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(OrderCompletion2.class, DEFAULT_INSTANCE);
    }

    private OrderCompletion2() {
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new OrderCompletion2();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // The array also carries DropoffPayment.class directly after receiverPayments_,
                // which tells the runtime the element type of the repeated field. Inserting or
                // moving a name breaks both this pairing and the field order the layout expects.
                return newMessageInfo(DEFAULT_INSTANCE, "\0\20\0\1\1\u03ea\20\0\1\0\1\14\2\4\3\4\4\11\5\11\6\11\12\4\133\u0208\147\7\150\2\151\u1009\4\152\33\153\11\154\u0208\155\14\u03ea\u0208", new Object[]{"bitField0_", "completionReason_", "freeIdleCompletedSeconds_", "paidIdleCompletedSeconds_", "idleCost_", "orderCost_", "decomposedPrice_", "state_", "orderId_", "requireDeliveryConfirmation_", "expireAt_", "senderPayment_", "receiverPayments_", DropoffPayment.class, "driverPayment_", "parcelId_", "pointType_", "id_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // This uses double-checked locking, so that concurrent first calls still share a
                // single parser instance.
                Parser<OrderCompletion2> parser = PARSER;
                if (parser == null) {
                    synchronized (OrderCompletion2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            DefaultInstanceBasedParser defaultInstanceBasedParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            parser = defaultInstanceBasedParser;
                            PARSER = defaultInstanceBasedParser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // No field is required, so the initialized answer is fixed at 1 and the SET case
                // stores nothing.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static OrderCompletion2 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static OrderCompletion2 parseFrom(byte[] data) throws InvalidProtocolBufferException {
        // Malformed bytes throw InvalidProtocolBufferException; each field absent from the input
        // keeps its default.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public CompletionReason getCompletionReason() {
        // An unknown completion-reason number maps to UNRECOGNIZED instead of null.
        CompletionReason result = CompletionReason.forNumber(this.completionReason_);
        return result == null ? CompletionReason.UNRECOGNIZED : result;
    }

    public DeliveryRoutePointTypeDto getPointType() {
        // A point-type number that DeliveryRoutePointTypeDto does not declare is likewise returned
        // as UNRECOGNIZED.
        DeliveryRoutePointTypeDto result = DeliveryRoutePointTypeDto.forNumber(this.pointType_);
        return result == null ? DeliveryRoutePointTypeDto.UNRECOGNIZED : result;
    }

    public TypedAmount getDriverPayment() {
        TypedAmount typedAmount = this.driverPayment_;
        // An unset driver payment reads as TypedAmount's default instance; use hasDriverPayment to
        // tell absence apart.
        return typedAmount == null ? TypedAmount.getDefaultInstance() : typedAmount;
    }

    public int getFreeIdleCompletedSeconds() {
        return this.freeIdleCompletedSeconds_;
    }

    public String getId() {
        return this.id_;
    }

    public Money getIdleCost() {
        Money money = this.idleCost_;
        return money == null ? Money.getDefaultInstance() : money;
    }

    public Money getOrderCost() {
        Money money = this.orderCost_;
        return money == null ? Money.getDefaultInstance() : money;
    }

    public String getOrderId() {
        return this.orderId_;
    }

    public int getPaidIdleCompletedSeconds() {
        return this.paidIdleCompletedSeconds_;
    }

    public String getParcelId() {
        return this.parcelId_;
    }

    public List<DropoffPayment> getReceiverPaymentsList() {
        // Returns the stored list itself, not a copy.
        return this.receiverPayments_;
    }

    public boolean getRequireDeliveryConfirmation() {
        return this.requireDeliveryConfirmation_;
    }

    public PaymentMessage getSenderPayment() {
        PaymentMessage paymentMessage = this.senderPayment_;
        return paymentMessage == null ? PaymentMessage.getDefaultInstance() : paymentMessage;
    }

    public boolean hasSenderPayment() {
        // The value 16 is bit 4 of bitField0_. For example, 17 & 16 = 16 gives true and 15 & 16 =
        // 0 gives false. Unlike getSenderPayment, this tells an absent payment from a present
        // all-default one.
        return (this.bitField0_ & 16) != 0;
    }

    public boolean hasDriverPayment() {
        // The field reference stays null unless parsing set it, so this is false exactly when
        // getDriverPayment falls back to the default instance.
        return this.driverPayment_ != null;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<OrderCompletion2, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            // The builder starts from the shared default instance.
            super(OrderCompletion2.defaultInstance());
        }
    }
}
