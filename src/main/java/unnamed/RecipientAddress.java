/*
 * Defines a protobuf-lite message of five strings and one long, and exposes each of them only
 * through a getter. dynamicMethod gives the runtime new instances, a builder, the schema built
 * from field names and a lazily created shared parser. All of these start from DEFAULT_INSTANCE,
 * which the static block sets and registers when the class loads.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class RecipientAddress extends
        GeneratedMessageLite<
                RecipientAddress,
                RecipientAddress.Builder> implements MessageLiteOrBuilder {

    private static final RecipientAddress DEFAULT_INSTANCE;
    private static volatile Parser<RecipientAddress> PARSER;

    /**
     * Tags 1 to 6 are the wire numbers and must not change for existing encoded data to keep
     * mapping to the same fields.
     */
    public static final int RECIPIENT_NAME_FIELD_NUMBER = 1;
    public static final int RECIPIENT_PHONE_FIELD_NUMBER = 2;
    public static final int ENTRANCE_FIELD_NUMBER = 3;
    public static final int FLOOR_FIELD_NUMBER = 4;
    public static final int APARTMENT_FIELD_NUMBER = 5;
    public static final int BUYOUT_TOTAL_AMOUNT_CENT_FIELD_NUMBER = 6;

    public String getApartment() {
        return apartment_;
    }

    public long getBuyoutTotalAmountCent() {
        return buyoutTotalAmountCent_;
    }

    public String getEntrance() {
        return entrance_;
    }

    public String getFloor() {
        return floor_;
    }

    public String getRecipientName() {
        return recipientName_;
    }

    public String getRecipientPhone() {
        return recipientPhone_;
    }

    /**
     * Defaults to 0, so an address decoded without this field reads as 0 rather than failing.
     */
    private long buyoutTotalAmountCent_;
    /**
     * The string fields start as "", so the getters never return null, even for fields absent from
     * the input.
     */
    private String recipientName_ = "";
    private String recipientPhone_ = "";
    private String entrance_ = "";
    private String floor_ = "";
    private String apartment_ = "";

    private RecipientAddress() {
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0,
                                         Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new RecipientAddress();
            }
            case NEW_BUILDER: {
                return new RecipientAddress.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // Listed in the same order as the field-number constants, 1 through 6, and aligned
                // by position with the info string, so reordering either one misassigns decoded
                // values.
                Object[] objects = new Object[]{"recipientName_", "recipientPhone_", "entrance_", "floor_", "apartment_", "buyoutTotalAmountCent_"};
                String info = "\0\6\0\0\1\6\6\0\0\0\1\u0208\2\u0208\3\u0208\4\u0208\5\u0208\6\2";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // The volatile read avoids the lock once PARSER is set, and the re-check under the
                // lock keeps to one parser when threads race.
                Parser<RecipientAddress> parser = PARSER;
                if (parser == null) {
                    synchronized (RecipientAddress.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Always reports the message as initialized, and SET_MEMOIZED_IS_INITIALIZED
                // stores nothing.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        // Any MethodToInvoke value without a case above ends here.
        throw new UnsupportedOperationException();
    }

    static RecipientAddress defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    RecipientAddress,
                    RecipientAddress.Builder> implements MessageLiteOrBuilder {

        private Builder() {
            super(defaultInstance());
        }

    }

    static {
        // Must complete before the Builder constructor or the parser reads DEFAULT_INSTANCE.
        RecipientAddress instance = new RecipientAddress();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(
                RecipientAddress.class, instance);
    }

    public static RecipientAddress getDefaultInstance() {
        // Returns the shared instance, whose five strings are empty and whose amount is 0.
        return DEFAULT_INSTANCE;
    }

}
