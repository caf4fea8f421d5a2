/*
 * Protobuf lite message carrying an int orderCompleted_ as field 1 and a long
 * guaranteeEarningsAmountCent_ as field 2. Both default to zero and are exposed only through
 * getters. DEFAULT_INSTANCE is assigned before the static block registers it, because static
 * initializers run in source order. GeneratedMessageLite then drives construction, builders,
 * schema and parsing through dynamicMethod. Builders start from that same default instance, so a
 * fresh builder holds zero in both fields.
 */
package unnamed;

public final class OrderCompletion extends com.google.protobuf.GeneratedMessageLite<OrderCompletion, OrderCompletion.OrderCompletionBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static volatile com.google.protobuf.Parser<OrderCompletion> PARSER;
    /**
     * Held in a long, so this value has a wider range than the int counter in field 1.
     */
    private long guaranteeEarningsAmountCent_;
    private int orderCompleted_;
    public static final int ORDER_COMPLETED_FIELD_NUMBER = 1;
    public static final int GUARANTEE_EARNINGS_AMOUNT_CENT_FIELD_NUMBER = 2;
    private static final OrderCompletion DEFAULT_INSTANCE = new OrderCompletion();

    static { com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(OrderCompletion.class, DEFAULT_INSTANCE); }

    private OrderCompletion() {}

    static OrderCompletion defaultInstance() { return DEFAULT_INSTANCE; }

    public long getGuaranteeEarningsAmountCent() { return guaranteeEarningsAmountCent_; }

    public int getOrderCompleted() { return orderCompleted_; }

    public static OrderCompletion getDefaultInstance() { return DEFAULT_INSTANCE; }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke,
                                           Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new OrderCompletion();
            case NEW_BUILDER:
                return new OrderCompletionBuilder();
            case BUILD_MESSAGE_INFO: {
                // Listed in field-number order (1 then 2), not declaration order, because the
                // runtime pairs these names with info by position.
                Object[] objects = new Object[]{"orderCompleted_", "guaranteeEarningsAmountCent_"};
                String info =
                        "\0\2\0\0\1\2\2\0\0\0\1\4\2\2";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // Reading PARSER into a local means the volatile field is read only once on the
                // fast path; the lock and the second check run only while it is still null.
                com.google.protobuf.Parser<OrderCompletion> parser = PARSER;
                if (parser == null) {
                    synchronized (OrderCompletion.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<OrderCompletion>(DEFAULT_INSTANCE);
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
        // Reached only for a MethodToInvoke constant that no case above handles.
        throw new UnsupportedOperationException();
    }

    public static final class OrderCompletionBuilder extends
            com.google.protobuf.GeneratedMessageLite.Builder<OrderCompletion, OrderCompletionBuilder>
            implements com.google.protobuf.MessageLiteOrBuilder {
        private OrderCompletionBuilder() {
            super(OrderCompletion.defaultInstance());
        }
    }
}
