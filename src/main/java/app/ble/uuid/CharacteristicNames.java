/*
 * Holds UUID constants, grouped in nested holder classes and labelled in uuidNames as services and
 * their characteristics, plus state enums for several of them. Each UUID is built by toUuid from a
 * string whose trailing groups are identical, so only the first group tells them apart. The static
 * initializer reads the nested classes' fields to fill uuidNames, so the first use of
 * CharacteristicNames also initializes each nested holder it touches.
 */
package app.ble.uuid;

import app.ext.ble.BleExtensionsKt;

import java.util.Map;
import java.util.UUID;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class CharacteristicNames {

  public static final CharacteristicNames INSTANCE = new CharacteristicNames();
  /**
   * Keys follow the pair order of the static block, because Kotlin's mapOf keeps insertion order.
   * No two pairs share a UUID, so no entry overwrites another, and Map.get returns null for any
   * UUID not listed.
   */
  public static final Map<UUID, String> uuidNames;

  /**
   * Label B: the service is 06600000, and its characteristics end in 10, 11 and 30, shown as B.10,
   * B.11 and B.30.
   */
  public static final class AuthorizationService {

    public static final AuthorizationService INSTANCE = null;
    public static final UUID authorizationService = BleExtensionsKt.toUuid("06600000-E844-4E43-8AB5-8930F76B0FED");
    public static final UUID authorizationState = BleExtensionsKt.toUuid("06600010-E844-4E43-8AB5-8930F76B0FED");
    public static final UUID writeToken = BleExtensionsKt.toUuid("06600011-E844-4E43-8AB5-8930F76B0FED");
    public static final UUID readMtuSize = BleExtensionsKt.toUuid("06600030-E844-4E43-8AB5-8930F76B0FED");

    /**
     * Declaration order fixes ordinal(), so inserting or moving a constant shifts the ordinal of
     * every constant after it.
     */
    public enum AuthorizationState {
      UNAUTHORIZED, AUTHORIZE_VIA_BAT_REQUEST, AUTHORIZE_WIFI_ONLY_REQUEST, IS_AUTHORIZING, AUTHORIZED, ERROR;

      AuthorizationState() {
      }
    }
  }

  /**
   * Label D, with only the service and one characteristic, listed as D.70.
   */
  public static final class DeviceStatusService {

    public static final DeviceStatusService INSTANCE = null;
    public static final UUID deviceStatusService = BleExtensionsKt.toUuid("06800000-E844-4E43-8AB5-8930F76B0FED");
    public static final UUID ocppStatusEvse1 = BleExtensionsKt.toUuid("06800070-E844-4E43-8AB5-8930F76B0FED");
  }

  /**
   * Label E: the service plus firmwareVersion, listed as E.20.
   */
  public static final class DeviceInfoService {

    public static final DeviceInfoService INSTANCE = null;
    public static final UUID deviceInfoService = BleExtensionsKt.toUuid("06900000-E844-4E43-8AB5-8930F76B0FED");
    public static final UUID firmwareVersion = BleExtensionsKt.toUuid("06900020-E844-4E43-8AB5-8930F76B0FED");
  }

  /**
   * Label H, whose only characteristic constant is connector1LockSet, listed as H.10.
   */
  public static final class RalraRenService {

    public static final RalraRenService INSTANCE = null;
    public static final UUID ralraRenService = BleExtensionsKt.toUuid("07200000-E844-4E43-8AB5-8930F76B0FED");
    public static final UUID connector1LockSet = BleExtensionsKt.toUuid("07200010-E844-4E43-8AB5-8930F76B0FED");

    /**
     * The empty constructor, like those of the other enums here, adds no data, so name() and
     * ordinal() are all that tell constants apart.
     */
    public enum RalraRenState {
      TRANSACTION, LOCKED, UNLOCKED;

      RalraRenState() {
      }
    }
  }

  /**
   * Label J; firmwareFileBuffer ends in 12 and appears as J.12, so suffixes are not always
   * multiples of ten.
   */
  public static final class FirmwareUpdateService {

    public static final FirmwareUpdateService INSTANCE = null;
    public static final UUID firmwareUpdateService = BleExtensionsKt.toUuid("07400000-E844-4E43-8AB5-8930F76B0FED");
    public static final UUID firmwareUpdateState = BleExtensionsKt.toUuid("07400010-E844-4E43-8AB5-8930F76B0FED");
    public static final UUID firmwareFileBuffer = BleExtensionsKt.toUuid("07400012-E844-4E43-8AB5-8930F76B0FED");

    /**
     * Ten states; the last one, UPDATE_VIA_BUFFER_REQUEST, has the highest ordinal, so a new
     * constant added after it keeps every existing ordinal.
     */
    public enum FirmwareUpdateState {
      IDLE, UPDATE_VIA_URL_REQUEST, IS_DOWNLOADING, DONE_DOWNLOADING, DOWNLOADING_ERROR, IS_UPGRADING, DONE_UPGRADING, UPGRADING_ERROR, IS_REBOOTING, UPDATE_VIA_BUFFER_REQUEST;

      FirmwareUpdateState() {
      }
    }
  }

  /**
   * Label K, with characteristics ending in 10, 30 and 40, listed as K.10, K.30 and K.40.
   */
  public static final class ChargingControlService {

    public static final ChargingControlService INSTANCE = null;
    public static final UUID chargingControlService = BleExtensionsKt.toUuid("07500000-E844-4E43-8AB5-8930F76B0FED");
    public static final UUID chargingAuthorizationMode = BleExtensionsKt.toUuid("07500010-E844-4E43-8AB5-8930F76B0FED");
    public static final UUID remoteStartTransaction = BleExtensionsKt.toUuid("07500030-E844-4E43-8AB5-8930F76B0FED");
    public static final UUID remoteStopTransaction = BleExtensionsKt.toUuid("07500040-E844-4E43-8AB5-8930F76B0FED");

    public enum ChargingAuthorizationMode {
      PLUGANDCHARGE, RFID, ACCEPT_ALL_RFIDS;

      ChargingAuthorizationMode() {
      }
    }

    /**
     * StartTransactionState and StopTransactionState both declare IDLE, so code that imports both
     * must qualify that constant.
     */
    public enum StartTransactionState {
      IDLE, START_WITHOUT_RFID_REQUEST, START_WITH_RFID_REQUEST, START_ACCEPTED, START_REJECTED, ERROR;

      StartTransactionState() {
      }
    }

    public enum StopTransactionState {
      IDLE, STOP_REQUEST, STOP_ACCEPTED, STOP_REJECTED;

      StopTransactionState() {
      }
    }
  }

  /**
   * Label L: a state characteristic at 10 and a read buffer at 11, listed as L.10 and L.11.
   */
  public static final class LocalRfidService {

    public static final LocalRfidService INSTANCE = null;
    public static final UUID localRfidService = BleExtensionsKt.toUuid("07600000-E844-4E43-8AB5-8930F76B0FED");
    public static final UUID localRfidsState = BleExtensionsKt.toUuid("07600010-E844-4E43-8AB5-8930F76B0FED");
    public static final UUID localRfidsReadBuffer = BleExtensionsKt.toUuid("07600011-E844-4E43-8AB5-8930F76B0FED");

    public enum LocalRfidState {
      IDLE, ADD_SINGLE_RFIDCARD_BYSWIPING_REQUEST_WITH_TIMEOUT, ADD_SINGLE_RFIDCARD_BYAPP_REQUEST_WITH_UID, GET_ALL_RFID_CARDS_REQUEST, DELETE_SINGLE_RFIDCARD_REQUEST_WITH_UID, DELETE_ALL_RFID_CARDS_REQUEST, IS_EXECUTING, DONE_EXECUTING, ERROR;

      LocalRfidState() {
      }
    }
  }

  /**
   * Label M, with only the service and readBuffer, listed as M.10.
   */
  public static final class ChargingHistoryService {

    public static final ChargingHistoryService INSTANCE = null;
    public static final UUID chargingHistoryService = BleExtensionsKt.toUuid("07700000-E844-4E43-8AB5-8930F76B0FED");
    public static final UUID readBuffer = BleExtensionsKt.toUuid("07700010-E844-4E43-8AB5-8930F76B0FED");
  }

  /**
   * Label N; readWriteBuffer (N.11) follows schedulesState (N.10).
   */
  public static final class SchedulesService {

    public static final SchedulesService INSTANCE = null;
    public static final UUID schedulesService = BleExtensionsKt.toUuid("07800000-E844-4E43-8AB5-8930F76B0FED");
    public static final UUID schedulesState = BleExtensionsKt.toUuid("07800010-E844-4E43-8AB5-8930F76B0FED");
    public static final UUID readWriteBuffer = BleExtensionsKt.toUuid("07800011-E844-4E43-8AB5-8930F76B0FED");

    public enum SchedulesState {
      IDLE, SET_SMART_PROFILES_REQUEST, SET_SUCCESS, CLEAR_SMART_PROFILES_REQUEST, CLEAR_SUCCESS, ERROR;

      SchedulesState() {
      }
    }
  }

  /**
   * Label O: resetState ends in 10 and lockState in 30, listed as O.10 and O.30.
   */
  public static final class DeviceControlService {

    public static final DeviceControlService INSTANCE = null;
    public static final UUID deviceControlService = BleExtensionsKt.toUuid("07900000-E844-4E43-8AB5-8930F76B0FED");
    public static final UUID resetState = BleExtensionsKt.toUuid("07900010-E844-4E43-8AB5-8930F76B0FED");
    public static final UUID lockState = BleExtensionsKt.toUuid("07900030-E844-4E43-8AB5-8930F76B0FED");

    public enum DeviceControlState {
      IDLE, RESET_REQUEST, IS_RESETTING, ERROR;

      DeviceControlState() {
      }
    }
  }

  static {
    uuidNames = MapsKt.mapOf(new Pair[]{
        new Pair<>(AuthorizationService.authorizationService, "B: BleAuthorization"),
        new Pair<>(AuthorizationService.authorizationState, "B.10: bleAuthorizationState"),
        new Pair<>(AuthorizationService.writeToken, "B.11: bleWriteToken"),
        new Pair<>(AuthorizationService.readMtuSize, "B.30: bleReadMtuSize"),
        new Pair<>(BleExtensionsKt.toUuid("06700000-E844-4E43-8AB5-8930F76B0FED"), "C: WifiProvisioning"),
        new Pair<>(DeviceStatusService.deviceStatusService, "D: DeviceStatus"),
        new Pair<>(DeviceStatusService.ocppStatusEvse1, "D.70: OCPPStatusEvse1"),
        new Pair<>(DeviceInfoService.deviceInfoService, "E: DeviceInfo"),
        new Pair<>(DeviceInfoService.firmwareVersion, "E.20: firmwareVersion"),
        new Pair<>(BleExtensionsKt.toUuid("07000000-E844-4E43-8AB5-8930F76B0FED"), "F: InstallerConfiguration"),
        new Pair<>(BleExtensionsKt.toUuid("07100000-E844-4E43-8AB5-8930F76B0FED"), "G: OffPeakCharging"),
        new Pair<>(RalraRenService.ralraRenService, "H: RalraRen"),
        new Pair<>(RalraRenService.connector1LockSet, "H.10: connector1LockSet"),
        new Pair<>(BleExtensionsKt.toUuid("07300000-E844-4E43-8AB5-8930F76B0FED"), "I: BackendConfiguration"),
        new Pair<>(FirmwareUpdateService.firmwareUpdateService, "J: FirmwareUpdateDiagnostics"),
        new Pair<>(FirmwareUpdateService.firmwareUpdateState, "J.10: firmwareUpdateState"),
        new Pair<>(FirmwareUpdateService.firmwareFileBuffer, "J.12: firmwareFileBuffer"),
        new Pair<>(ChargingControlService.chargingControlService, "K: ChargingControl"),
        new Pair<>(ChargingControlService.chargingAuthorizationMode, "K.10: chargingAuthorizationMode"),
        new Pair<>(ChargingControlService.remoteStartTransaction, "K.30: remoteStartTransaction"),
        new Pair<>(ChargingControlService.remoteStopTransaction, "K.40: remoteStopTransaction"),
        new Pair<>(LocalRfidService.localRfidService, "L: LocalRFID"),
        new Pair<>(LocalRfidService.localRfidsState, "L.10: localRFIDsState"),
        new Pair<>(LocalRfidService.localRfidsReadBuffer, "L.11: localRFIDsReadBuffer"),
        new Pair<>(ChargingHistoryService.chargingHistoryService, "M: ChargingHistory"),
        new Pair<>(ChargingHistoryService.readBuffer, "M.10: readBuffer"),
        new Pair<>(SchedulesService.schedulesService, "N: Schedules"),
        new Pair<>(SchedulesService.schedulesState, "N.10: schedulesState"),
        new Pair<>(SchedulesService.readWriteBuffer, "N.11: readWriteBuffer"),
        new Pair<>(DeviceControlService.deviceControlService, "O: DeviceControl"),
        new Pair<>(DeviceControlService.resetState, "O.10: resetState"),
        new Pair<>(DeviceControlService.lockState, "O.30: lockState")
    });
  }
}
