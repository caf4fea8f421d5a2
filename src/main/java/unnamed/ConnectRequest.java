/*
 * Protobuf lite message for a connection request: nonce, hex signature, reconnect flag, carrier id
 * and type, device id, user agent, driver uid, a delivery-confirmation flag and a uid. Callers
 * fill it through newBuilder and the Builder setters. Each setter copies the builder's instance on
 * write and then calls a static apply method, which forwards to the matching private setter on the
 * message. The protobuf runtime reads and writes the fields by name through dynamicMethod.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ConnectRequest extends GeneratedMessageLite<ConnectRequest, ConnectRequest.Builder> implements MessageLiteOrBuilder {
   public static final int NONCE_FIELD_NUMBER = 2;
   public static final int SIGNATURE_HEX_FIELD_NUMBER = 3;
   public static final int IS_RECONNECT_FIELD_NUMBER = 4;
   public static final int CARRIER_ID_FIELD_NUMBER = 5;
   public static final int CARRIER_TYPE_FIELD_NUMBER = 6;
   public static final int DEVICE_ID_FIELD_NUMBER = 7;
   public static final int USER_AGENT_FIELD_NUMBER = 8;
   public static final int DRIVER_UID_FIELD_NUMBER = 11;
   public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
   public static final int UID_FIELD_NUMBER = 1002;
   private static final ConnectRequest DEFAULT_INSTANCE;
   private static volatile Parser<ConnectRequest> PARSER;
   /**
    * String fields start as empty strings, and the setters shown reject null.
    */
   private String nonce_ = "";
   private String signatureHex_ = "";
   private boolean isReconnect_;
   private String carrierId_ = "";
   /**
    * Stores the enum's number, taken from getNumber in setCarrierType, not the enum constant
    * itself.
    */
   private int carrierType_;
   private String deviceId_ = "";
   private String userAgent_ = "";
   private String driverUid_ = "";
   private boolean requireDeliveryConfirmation_;
   private String uid_ = "";

   private ConnectRequest() {
   }

   private void setNonce(String value) {
      // Throws NullPointerException for null, so null never reaches the field through this setter.
      value.getClass();
      this.nonce_ = value;
   }

   private void setSignatureHex(String value) {
      value.getClass();
      this.signatureHex_ = value;
   }

   private void setCarrierId(String value) {
      value.getClass();
      this.carrierId_ = value;
   }

   private void setCarrierType(CarrierType value) {
      // There is no explicit null check here: a null value still fails, with NullPointerException
      // from getNumber.
      this.carrierType_ = value.getNumber();
   }

   private void setDeviceId(String value) {
      value.getClass();
      this.deviceId_ = value;
   }

   private void setUserAgent(String value) {
      value.getClass();
      this.userAgent_ = value;
   }

   private void setRequireDeliveryConfirmation(boolean value) {
      this.requireDeliveryConfirmation_ = value;
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new ConnectRequest();
      case NEW_BUILDER:
         return new Builder();
      case BUILD_MESSAGE_INFO:
         // Names are listed in the order in which the info string describes the fields; the
         // runtime matches them by position, so adding a field means editing both together.
         Object[] objects = new Object[]{"nonce_", "signatureHex_", "isReconnect_", "carrierId_", "carrierType_", "deviceId_", "userAgent_", "driverUid_", "requireDeliveryConfirmation_", "uid_"};
         String info = "\0\12\0\0\2\u03ea\12\0\0\0\2\u0208\3\u0208\4\7\5\u0208\6\4\7\u0208\10\u0208\13\u0208\147\7\u03ea\u0208";
         return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         // Same double-checked lazy parser creation as the other messages: the volatile field lets
         // readers skip the lock once it is set.
         Parser<ConnectRequest> parser = PARSER;
         if (parser == null) {
            synchronized(ConnectRequest.class) {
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

   /**
    * Static bridges like this one let the nested Builder reach the message's private setters on
    * its instance.
    */
   static void applyCarrierId(ConnectRequest message, String value) {
      message.setCarrierId(value);
   }

   static void applyCarrierType(ConnectRequest message, CarrierType value) {
      message.setCarrierType(value);
   }

   static void applyDeviceId(ConnectRequest message, String value) {
      message.setDeviceId(value);
   }

   static void applyNonce(ConnectRequest message, String value) {
      message.setNonce(value);
   }

   static void applyRequireDeliveryConfirmation(ConnectRequest message, boolean value) {
      message.setRequireDeliveryConfirmation(value);
   }

   static void applySignatureHex(ConnectRequest message, String value) {
      message.setSignatureHex(value);
   }

   static void applyUserAgent(ConnectRequest message, String value) {
      message.setUserAgent(value);
   }

   static ConnectRequest defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static ConnectRequest.Builder newBuilder() {
      return (ConnectRequest.Builder)DEFAULT_INSTANCE.createBuilder();
   }

   static {
      DEFAULT_INSTANCE = new ConnectRequest();
      GeneratedMessageLite.registerDefaultInstance(ConnectRequest.class, DEFAULT_INSTANCE);
   }

   public static final class Builder extends GeneratedMessageLite.Builder<ConnectRequest, ConnectRequest.Builder> implements MessageLiteOrBuilder {
      public ConnectRequest.Builder setNonce(String value) {
         // Must run before the change: it gives the builder its own copy of the instance, so
         // messages already returned by build are left unchanged.
         this.copyOnWrite();
         ConnectRequest.applyNonce(this.instance, value);
         return this;
      }

      public ConnectRequest.Builder setSignatureHex(String value) {
         this.copyOnWrite();
         ConnectRequest.applySignatureHex(this.instance, value);
         return this;
      }

      public ConnectRequest.Builder setCarrierId(String value) {
         this.copyOnWrite();
         ConnectRequest.applyCarrierId(this.instance, value);
         return this;
      }

      /**
       * Passing null throws NullPointerException inside setCarrierType on the message.
       */
      public ConnectRequest.Builder setCarrierType(CarrierType value) {
         this.copyOnWrite();
         ConnectRequest.applyCarrierType(this.instance, value);
         return this;
      }

      public ConnectRequest.Builder setDeviceId(String value) {
         this.copyOnWrite();
         ConnectRequest.applyDeviceId(this.instance, value);
         return this;
      }

      public ConnectRequest.Builder setUserAgent(String value) {
         this.copyOnWrite();
         ConnectRequest.applyUserAgent(this.instance, value);
         return this;
      }

      /**
       * The boolean setter needs no null check because a primitive cannot be null.
       */
      public ConnectRequest.Builder setRequireDeliveryConfirmation(boolean value) {
         this.copyOnWrite();
         ConnectRequest.applyRequireDeliveryConfirmation(this.instance, value);
         return this;
      }

      /**
       * Starts from the shared default instance; the first setter call makes a working copy
       * through copyOnWrite.
       */
      private Builder() {
         super(ConnectRequest.defaultInstance());
      }
   }
}
