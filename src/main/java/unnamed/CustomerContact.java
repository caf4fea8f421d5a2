/*
 * Holds a customer's contact record as a protocol buffer lite message: id, name, phone number,
 * door address, rating, buyout total in cents and cashless postpayment data. dynamicMethod serves
 * the runtime new instances, builders, the field layout and one lazily made parser, all based on
 * the default instance set up in the static block. Getters expose the id, name, phone, door and
 * buyout total. getDoor substitutes UnitAddress's default when no door is set.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class CustomerContact extends
        GeneratedMessageLite<CustomerContact, CustomerContact.CustomerContactBuilder> implements MessageLiteOrBuilder {
    private static final CustomerContact DEFAULT_INSTANCE;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int RATING_FIELD_NUMBER = 5;
    public static final int BUYOUT_TOTAL_AMOUNT_CENT_FIELD_NUMBER = 6;
    public static final int NAME_FIELD_NUMBER = 2;
    public static final int PHONE_NUMBER_FIELD_NUMBER = 3;
    public static final int CASHLESS_POSTPAYMENT_FIELD_NUMBER = 7;
    public static final int DOOR_FIELD_NUMBER = 4;
    private static volatile Parser<CustomerContact>
            PARSER;
    private int bitField0_;
    private String id_;
    private long buyoutTotalAmountCent_;
    private String name_;
    private String phoneNumber_;
    private float rating_;
    private UnitAddress door_;
    private CashlessPostpayment cashlessPostpayment_;

    /**
     * Each string field is set to empty, so getId, getName and getPhoneNumber return an empty
     * string rather than null, even on DEFAULT_INSTANCE.
     */
    private CustomerContact() {
        this.id_ = "";
        this.name_ = "";
        this.phoneNumber_ = "";
    }

    static CustomerContact getDefaultInstanceInternal() {
        return DEFAULT_INSTANCE;
    }

    public static CustomerContact getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public long getBuyoutTotalAmountCent() {
        return buyoutTotalAmountCent_;
    }

    public UnitAddress getDoor() {
        // door_ is null until a door is parsed or set. The fallback goes through
        // UnitAddress.defaultInstance, so callers always get an object.
        return door_ == null ? UnitAddress.defaultInstance() : door_;
    }

    public String getId() {
        return id_;
    }

    public String getName() {
        return name_;
    }

    public String getPhoneNumber() {
        return phoneNumber_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CustomerContact();
            case NEW_BUILDER:
                return new CustomerContact.CustomerContactBuilder();
            case BUILD_MESSAGE_INFO:
                // The order of these names must match the fields in the info string one for one.
                // door_ and cashlessPostpayment_ are message fields, and a shift would pair them
                // with a string or number slot.
                Object[] objects = new Object[]{"id_", "name_", "phoneNumber_", "door_", "rating_", "buyoutTotalAmountCent_", "cashlessPostpayment_"};
                String info = "\0\7\0\0\1\7\7\0\0\0\1\u0208\2\u0208\3\u0208\4\11\5\1\6\2\7\11";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info,
                        objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<CustomerContact> parser =
                        PARSER;
                // The unlocked read skips synchronization once PARSER is set. The second read
                // inside the lock keeps creation to one parser when threads race.
                if (parser == null) {
                    synchronized (CustomerContact.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                // The message is always reported as initialized, with no per-field check.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // DEFAULT_INSTANCE must exist before registration and before any parser or builder is made
        // from it. The class initializer runs this block before any static method of the class can
        // run.
        DEFAULT_INSTANCE = new CustomerContact();
        GeneratedMessageLite.registerDefaultInstance(CustomerContact.class, DEFAULT_INSTANCE);
    }

    public static final class CustomerContactBuilder extends
            GeneratedMessageLite.Builder<CustomerContact, CustomerContact.CustomerContactBuilder> implements MessageLiteOrBuilder {
        private CustomerContactBuilder() {
            // Starts from the shared default instance; only NEW_BUILDER in dynamicMethod can call
            // this private constructor.
            super(CustomerContact.getDefaultInstanceInternal());
        }
    }
}
