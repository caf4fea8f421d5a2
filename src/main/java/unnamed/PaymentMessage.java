/*
 * Protobuf lite message wrapping one nested PaymentInfo2 as field 1, with its presence tracked
 * apart from its value. getPayment returns PaymentInfo2.getDefaultInstance() when payment_ is
 * null. Because of that, hasPayment is the way to tell an absent payment from an empty one.
 * GeneratedMessageLite reaches construction, builders, schema and parser through dynamicMethod,
 * starting from the DEFAULT_INSTANCE registered in the static block.
 */
package unnamed;

public final class PaymentMessage extends com.google.protobuf.GeneratedMessageLite<PaymentMessage, PaymentMessage.PaymentMessageBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static volatile com.google.protobuf.Parser<PaymentMessage> PARSER;
    /**
     * Bit 0 (mask 0x00000001) records whether payment has been set; no other bit is read in this
     * class.
     */
    private int bitField0_;
    private PaymentInfo2 payment_;
    public static final int PAYMENT_FIELD_NUMBER = 1;
    private static final PaymentMessage DEFAULT_INSTANCE = new PaymentMessage();

    static { com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(PaymentMessage.class, DEFAULT_INSTANCE); }

    private PaymentMessage() {}

    static PaymentMessage defaultInstance() { return DEFAULT_INSTANCE; }

    public static PaymentMessage getDefaultInstance() { return DEFAULT_INSTANCE; }

    public PaymentInfo2 getPayment() {
        PaymentInfo2 m = payment_;
        return (m == null) ? PaymentInfo2.getDefaultInstance() : m;
    }

    public boolean hasPayment() { return (bitField0_ & 0x00000001) != 0; }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke,
                              Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new PaymentMessage();
            case NEW_BUILDER:
                return new PaymentMessageBuilder();
            case BUILD_MESSAGE_INFO: {
                // bitField0_ is listed before payment_ so the runtime can reach the presence bits
                // for the message field. All names are matched to info by position.
                Object[] objects = new Object[]{"bitField0_", "payment_"};
                String info =
                        "\0\1\0\1\1\1\1\0\0\0\1\u1009\0";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                com.google.protobuf.Parser<PaymentMessage> parser = PARSER;
                // Only a caller that sees null takes the class lock. The check inside stops a
                // thread that was waiting on the lock from building a second parser.
                if (parser == null) {
                    synchronized (PaymentMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<PaymentMessage>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    public static final class PaymentMessageBuilder extends
            com.google.protobuf.GeneratedMessageLite.Builder<PaymentMessage, PaymentMessageBuilder>
            implements com.google.protobuf.MessageLiteOrBuilder {
        private PaymentMessageBuilder() {
            super(PaymentMessage.defaultInstance());
        }
    }
}
