/*
 * Protobuf lite message carrying a repeated list of FilterSettings plus a delivery-confirmation
 * flag and a uid string. Callers build one with newBuilder and Builder.addConfigs. That method
 * copies the builder's instance on write, then reaches the private addConfigs through the static
 * addConfigsTo bridge, which makes the list mutable before appending. The protobuf runtime
 * creates, describes and parses instances through dynamicMethod, starting from the default
 * instance that the static block registers.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ConfigBundle extends GeneratedMessageLite<ConfigBundle, ConfigBundle.Builder> implements MessageLiteOrBuilder {
   public static final int CONFIGS_FIELD_NUMBER = 1;
   public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
   public static final int UID_FIELD_NUMBER = 1002;
   private static final ConfigBundle DEFAULT_INSTANCE;
   private static volatile Parser<ConfigBundle> PARSER;
   /**
    * Starts as the shared empty list, which cannot be modified; ensureConfigsIsMutable replaces it
    * with a private copy before the first add.
    */
   private Internal.ProtobufList<FilterSettings> configs_ = GeneratedMessageLite.emptyProtobufList();
   private boolean requireDeliveryConfirmation_;
   private String uid_ = "";

   private ConfigBundle() {
   }

   private void addConfigs(FilterSettings value) {
      // Null check: a null element throws NullPointerException here, before the list is touched.
      value.getClass();
      this.ensureConfigsIsMutable();
      this.configs_.add(value);
   }

   private void ensureConfigsIsMutable() {
      Internal.ProtobufList<FilterSettings> tmp = this.configs_;
      // Copies only when the current list is frozen, so repeated adds on the same instance reuse
      // one mutable list instead of copying each time.
      if (!tmp.isModifiable()) {
         this.configs_ = GeneratedMessageLite.mutableCopy(tmp);
      }

   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new ConfigBundle();
      case NEW_BUILDER:
         return new Builder();
      case BUILD_MESSAGE_INFO:
         // The class literal after configs_ tells the runtime the element type of the repeated
         // field; entries must keep the order the info string expects.
         Object[] objects = new Object[]{"configs_", FilterSettings.class, "requireDeliveryConfirmation_", "uid_"};
         String info = "\0\3\0\0\1\u03ea\3\0\1\0\1\33\147\7\u03ea\u0208";
         return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         Parser<ConfigBundle> parser = PARSER;
         if (parser == null) {
            synchronized(ConfigBundle.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
         return Byte.valueOf((byte)1);
      case SET_MEMOIZED_IS_INITIALIZED:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   static void addConfigsTo(ConfigBundle message, FilterSettings value) {
      message.addConfigs(value);
   }

   static ConfigBundle defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static ConfigBundle.Builder newBuilder() {
      return (ConfigBundle.Builder)DEFAULT_INSTANCE.createBuilder();
   }

   static {
      DEFAULT_INSTANCE = new ConfigBundle();
      GeneratedMessageLite.registerDefaultInstance(ConfigBundle.class, DEFAULT_INSTANCE);
   }

   public static final class Builder extends GeneratedMessageLite.Builder<ConfigBundle, ConfigBundle.Builder> implements MessageLiteOrBuilder {
      public ConfigBundle.Builder addConfigs(FilterSettings value) {
         // Detaches the builder's instance from any message already built from it, so appending
         // here cannot change that earlier message.
         this.copyOnWrite();
         ConfigBundle.addConfigsTo(this.instance, value);
         return this;
      }

      private Builder() {
         super(ConfigBundle.defaultInstance());
      }
   }
}
