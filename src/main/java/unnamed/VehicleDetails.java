/*
 * Holds a vehicle's license plate, make, model and color as four text fields of a protobuf-lite
 * message. The protobuf runtime works through dynamicMethod to create instances and builders,
 * build the schema and share one parser, each based on the default instance registered in the
 * static block. Fields that are never set read as empty strings.
 */
package unnamed;

public final class VehicleDetails extends com.google.protobuf.GeneratedMessageLite<VehicleDetails, VehicleDetails.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int COLOR_FIELD_NUMBER = 4;
    public static final int LICENSE_PLATE_FIELD_NUMBER = 1;
    public static final int MAKE_FIELD_NUMBER = 2;
    public static final int MODEL_FIELD_NUMBER = 3;
    /**
     * Created on first request in dynamicMethod; volatile makes it visible to other threads only
     * once fully built.
     */
    private static volatile com.google.protobuf.Parser<VehicleDetails> PARSER;
    private static final VehicleDetails DEFAULT_INSTANCE;

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<VehicleDetails, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(VehicleDetails.getDefaultInstance());
        }
    }

    static {
        // The instance fields declared below still get their empty-string initializers here,
        // because field initializers run inside the constructor whatever their position in the
        // class.
        DEFAULT_INSTANCE=new VehicleDetails();
        Class cls=VehicleDetails.class;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(cls,DEFAULT_INSTANCE);
    }
    private VehicleDetails(){}
    /**
     * These initializers run on every construction, so new instances and the default alike start
     * with empty strings.
     */
    private String licensePlate_ = "";
    private String make_ = "";
    private String model_ = "";
    private String color_ = "";

    static VehicleDetails getDefaultInstance(){
        return DEFAULT_INSTANCE;
    }

    public static VehicleDetails defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public String getColor() {
        return this.color_;
    }

    public String getLicensePlate() {
        return this.licensePlate_;
    }

    public String getMake() {
        return this.make_;
    }

    public String getModel() {
        return this.model_;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object obj, Object obj2) {
        switch (method)
        {
            case NEW_MUTABLE_INSTANCE:
                return new VehicleDetails();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objArr = new Object[4];
                objArr[0] = "licensePlate_";
                objArr[1] = "make_";
                objArr[2] = "model_";
                objArr[3] = "color_";

                // Names follow field numbers 1 to 4 and must match the declared fields for the
                // schema to build.
                return newMessageInfo(DEFAULT_INSTANCE, "\0\4\0\0\1\4\4\0\0\0\1\u0208\2\u0208\3\u0208\4\u0208", new Object[]{"licensePlate_", "make_", "model_", "color_"});

            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser parser = PARSER;
                // Double-checked locking keeps to a single shared parser when several threads ask
                // for it at once on first use.
                if (parser == null) {
                    synchronized (VehicleDetails.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Every instance counts as initialized, since no field is required.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                // Other method kinds are not supported for this message.
                throw new UnsupportedOperationException();
        }

    }

}
