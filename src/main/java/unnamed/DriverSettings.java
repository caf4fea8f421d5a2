/*
 * Protobuf lite message holding driver-side configuration: reporting periods, filter limits and
 * distances, timeouts, feature flags, two repeated int lists, an enum for the broadcast distance
 * source and several sub-messages. It is read-only from outside: callers obtain one with parseFrom
 * over raw bytes and then read it through getters, with no setters present. Enum getters translate
 * stored numbers through forNumber and fall back to UNRECOGNIZED, and sub-message getters fall
 * back to the type's default instance rather than returning null. The static block sets up the
 * sorting-type converter and registers the default instance that parseFrom uses.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import java.util.List;

public final class DriverSettings extends GeneratedMessageLite<DriverSettings, DriverSettings.Builder> implements MessageLiteOrBuilder {
   public static final int REPORTING_PERIOD_IN_SECONDS_MIN_FIELD_NUMBER = 2;
   public static final int REPORTING_PERIOD_IN_SECONDS_MAX_FIELD_NUMBER = 3;
   public static final int ETA_VALUES_FIELD_NUMBER = 7;
   public static final int MAX_ACTIVE_FILTERS_FIELD_NUMBER = 8;
   public static final int MAX_FILTER_SECTORS_FIELD_NUMBER = 9;
   public static final int MAX_FILTER_DISTANCE_FIELD_NUMBER = 10;
   public static final int MIN_FILTER_DISTANCE_FIELD_NUMBER = 11;
   public static final int OFFER_ACCEPT_TIMEOUT_SEC_FIELD_NUMBER = 12;
   public static final int DEFAULT_FILTER_DISTANCE_FIELD_NUMBER = 13;
   public static final int IS_ORDERS_CHAIN_ENABLED_FIELD_NUMBER = 14;
   public static final int IS_AUTO_IDLE_ENABLED_FIELD_NUMBER = 15;
   public static final int BROADCAST_ROUND_TTL_SEC_FIELD_NUMBER = 16;
   public static final int IS_DENY_LIST_ENABLED_FIELD_NUMBER = 17;
   public static final int IS_CHAT_ENABLED_FIELD_NUMBER = 18;
   public static final int BROADCAST_ROUND_DISTANCE_SOURCE_FIELD_NUMBER = 19;
   public static final int PAYMENT_SETTINGS_FIELD_NUMBER = 20;
   public static final int LOW_SPEED_INTERNET_FIELD_NUMBER = 21;
   public static final int IDLE_SETTINGS_FIELD_NUMBER = 22;
   public static final int IS_COST_DECOMPOSITION_ENABLED_FIELD_NUMBER = 23;
   public static final int IS_MANUAL_CHANGE_GEO_POSITION_ENABLED_FIELD_NUMBER = 24;
   public static final int AVAILABLE_ORDERS_SORTING_TYPES_FIELD_NUMBER = 25;
   public static final int IS_DEFERRED_ORDERS_ENABLED_FIELD_NUMBER = 26;
   public static final int DEFERRED_ORDER_SETTINGS_FIELD_NUMBER = 27;
   public static final int ORDERS_REMINDER_SETTINGS_FIELD_NUMBER = 28;
   public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
   public static final int UID_FIELD_NUMBER = 1002;
   private static final DriverSettings DEFAULT_INSTANCE;
   private static volatile Parser<DriverSettings> PARSER;
   private int bitField0_;
   private int reportingPeriodInSecondsMin_;
   private int reportingPeriodInSecondsMax_;
   /**
    * Both repeated int lists start as the shared empty IntList and are filled by the runtime
    * during parsing.
    */
   private Internal.IntList etaValues_ = GeneratedMessageLite.emptyIntList();
   private int maxActiveFilters_;
   private int maxFilterSectors_;
   private int maxFilterDistance_;
   private int minFilterDistance_;
   private int offerAcceptTimeoutSec_;
   private int defaultFilterDistance_;
   private boolean isOrdersChainEnabled_;
   private boolean isAutoIdleEnabled_;
   private int broadcastRoundTtlSec_;
   private boolean isDenyListEnabled_;
   private boolean isChatEnabled_;
   /**
    * Stored as the enum's number; getBroadcastRoundDistanceSource turns it back into a
    * DistanceSource.
    */
   private int broadcastRoundDistanceSource_;
   /**
    * Sub-message fields stay null when absent; their getters substitute a default instance.
    */
   private WalletLimits paymentSettings_;
   private boolean lowSpeedInternet_;
   private FreeDurationSettings idleSettings_;
   private boolean isCostDecompositionEnabled_;
   private boolean isManualChangeGeoPositionEnabled_;
   /**
    * Holds sorting types as raw enum numbers; getAvailableOrdersSortingTypesList converts them
    * with availableOrdersSortingTypes_converter_.
    */
   private Internal.IntList availableOrdersSortingTypes_ = GeneratedMessageLite.emptyIntList();
   private int availableOrdersSortingTypesMemoizedSerializedSize;
   private boolean isDeferredOrdersEnabled_;
   private ConfirmationTiming deferredOrderSettings_;
   private OrdersReminderSettings ordersReminderSettings_;
   private boolean requireDeliveryConfirmation_;
   private String uid_ = "";
   /**
    * One converter instance, without state of its own, is shared by every list view returned from
    * getAvailableOrdersSortingTypesList.
    */
   private static final Internal.ListAdapter.Converter<Integer, SortingType> availableOrdersSortingTypes_converter_;

   private DriverSettings() {
   }

   public DistanceSource getBroadcastRoundDistanceSource() {
      // forNumber gives null for a stored number with no DistanceSource constant; that case maps
      // to UNRECOGNIZED, so the getter never returns null.
      DistanceSource result = DistanceSource.forNumber(this.broadcastRoundDistanceSource_);
      return result == null ? DistanceSource.UNRECOGNIZED : result;
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new DriverSettings();
      case NEW_BUILDER:
         return new Builder();
      case BUILD_MESSAGE_INFO:
         // Order matters: the runtime pairs these names with the field entries of the info string
         // by position, so the two must be changed together when a field is added, removed or
         // moved.
         Object[] objects = new Object[]{"reportingPeriodInSecondsMin_", "reportingPeriodInSecondsMax_", "etaValues_", "maxActiveFilters_", "maxFilterSectors_", "maxFilterDistance_", "minFilterDistance_", "offerAcceptTimeoutSec_", "defaultFilterDistance_", "isOrdersChainEnabled_", "isAutoIdleEnabled_", "broadcastRoundTtlSec_", "isDenyListEnabled_", "isChatEnabled_", "broadcastRoundDistanceSource_", "paymentSettings_", "lowSpeedInternet_", "idleSettings_", "isCostDecompositionEnabled_", "isManualChangeGeoPositionEnabled_", "availableOrdersSortingTypes_", "isDeferredOrdersEnabled_", "deferredOrderSettings_", "ordersReminderSettings_", "requireDeliveryConfirmation_", "uid_"};
         String info = "\0\32\0\0\2\u03ea\32\0\2\0\2\4\3\4\7\54\10\4\11\4\12\4\13\4\14\4\15\4\16\7\17\7\20\4\21\7\22\7\23\14\24\11\25\7\26\11\27\7\30\7\31\54\32\7\33\11\34\11\147\7\u03ea\u0208";
         return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         // The parser is created on first request and then reused; the second read inside the lock
         // keeps concurrent first calls from installing different parsers.
         Parser<DriverSettings> parser = PARSER;
         if (parser == null) {
            synchronized(DriverSettings.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
         // Always reports initialized and ignores the set request, so the runtime's initialization
         // check passes every time for this message.
         return Byte.valueOf((byte)1);
      case SET_MEMOIZED_IS_INITIALIZED:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   static DriverSettings defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Parses a full message from bytes, using the default instance as the template; malformed input
    * throws InvalidProtocolBufferException rather than returning a partial message.
    */
   public static DriverSettings parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public List<SortingType> getAvailableOrdersSortingTypesList() {
      // Returns a view, not a copy: each element is converted from its stored number when read,
      // and a new adapter object is made on every call.
      return new Internal.ListAdapter<>(this.availableOrdersSortingTypes_, availableOrdersSortingTypes_converter_);
   }

   public int getBroadcastRoundTtlSec() {
      return this.broadcastRoundTtlSec_;
   }

   public int getDefaultFilterDistance() {
      return this.defaultFilterDistance_;
   }

   public ConfirmationTiming getDeferredOrderSettings() {
      ConfirmationTiming deferredOrderSettings = this.deferredOrderSettings_;
      return deferredOrderSettings == null ? ConfirmationTiming.getDefaultInstance() : deferredOrderSettings;
   }

   public List<Integer> getEtaValuesList() {
      // Returns the stored IntList itself rather than a copy; in a parsed message this list is
      // frozen, so callers cannot modify it.
      return this.etaValues_;
   }

   public FreeDurationSettings getIdleSettings() {
      FreeDurationSettings idleSettings = this.idleSettings_;
      // An absent idle-settings sub-message comes back as FreeDurationSettings' default instance,
      // so callers cannot tell an absent sub-message from an empty one through this getter.
      return idleSettings == null ? FreeDurationSettings.getDefaultInstance() : idleSettings;
   }

   public boolean getIsAutoIdleEnabled() {
      return this.isAutoIdleEnabled_;
   }

   public boolean getIsChatEnabled() {
      return this.isChatEnabled_;
   }

   public boolean getIsCostDecompositionEnabled() {
      return this.isCostDecompositionEnabled_;
   }

   public boolean getIsDeferredOrdersEnabled() {
      return this.isDeferredOrdersEnabled_;
   }

   public boolean getIsDenyListEnabled() {
      return this.isDenyListEnabled_;
   }

   public boolean getIsManualChangeGeoPositionEnabled() {
      return this.isManualChangeGeoPositionEnabled_;
   }

   public boolean getIsOrdersChainEnabled() {
      return this.isOrdersChainEnabled_;
   }

   public boolean getLowSpeedInternet() {
      return this.lowSpeedInternet_;
   }

   public int getMaxActiveFilters() {
      return this.maxActiveFilters_;
   }

   public int getMaxFilterDistance() {
      return this.maxFilterDistance_;
   }

   public int getMaxFilterSectors() {
      return this.maxFilterSectors_;
   }

   public int getMinFilterDistance() {
      return this.minFilterDistance_;
   }

   public int getOfferAcceptTimeoutSec() {
      return this.offerAcceptTimeoutSec_;
   }

   public OrdersReminderSettings getOrdersReminderSettings() {
      OrdersReminderSettings ordersReminderSettings = this.ordersReminderSettings_;
      return ordersReminderSettings == null ? OrdersReminderSettings.getDefaultInstance() : ordersReminderSettings;
   }

   public WalletLimits getPaymentSettings() {
      WalletLimits paymentSettings = this.paymentSettings_;
      return paymentSettings == null ? WalletLimits.getDefaultInstance() : paymentSettings;
   }

   public int getReportingPeriodInSecondsMax() {
      return this.reportingPeriodInSecondsMax_;
   }

   public int getReportingPeriodInSecondsMin() {
      return this.reportingPeriodInSecondsMin_;
   }

   public boolean getRequireDeliveryConfirmation() {
      return this.requireDeliveryConfirmation_;
   }

   /**
    * The field starts as an empty string, so an unset uid reads as that rather than as null.
    */
   public String getUid() {
      return this.uid_;
   }

   static {
      // Maps stored enum numbers to SortingType; unknown numbers become UNRECOGNIZED.
      availableOrdersSortingTypes_converter_ = new Internal.ListAdapter.Converter<Integer, SortingType>() {
         @Override
         public SortingType convert(Integer from) {
            SortingType result = SortingType.forNumber(from);
            return result == null ? SortingType.UNRECOGNIZED : result;
         }
      };
      DEFAULT_INSTANCE = new DriverSettings();
      // Registering the default instance lets the protobuf runtime look it up by class.
      GeneratedMessageLite.registerDefaultInstance(DriverSettings.class, DEFAULT_INSTANCE);
   }

   public static final class Builder extends GeneratedMessageLite.Builder<DriverSettings, DriverSettings.Builder> implements MessageLiteOrBuilder {
      private Builder() {
         // Starts from the shared default instance; this Builder adds no setters of its own.
         super(DriverSettings.defaultInstance());
      }
   }
}
