/*
 * Plays the charger's side of the GATT link: a value the app sets on a characteristic reaches
 * onWrite, which joins framed text in receiveTextFrame, gathers firmware packets in
 * onFirmwarePacket, and takes other writes' first byte as a request for a handler. A joined text
 * waits in receivedTexts for the next request on its service, which the app must send after it.
 * Each state is a characteristic value's first byte, and an empty value counts as 0. Answers are
 * stored and notified inside main-looper posts, so they arrive in order and reboot's disconnect is
 * the last the app hears; isAuthorized() sees a posted state only once its post has run.
 */
package app.ble.standin;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;

import app.ble.uuid.CharacteristicNames.AuthorizationService;
import app.ble.uuid.CharacteristicNames.ChargingControlService;
import app.ble.uuid.CharacteristicNames.ChargingHistoryService;
import app.ble.uuid.CharacteristicNames.DeviceControlService;
import app.ble.uuid.CharacteristicNames.DeviceInfoService;
import app.ble.uuid.CharacteristicNames.DeviceStatusService;
import app.ble.uuid.CharacteristicNames.FirmwareUpdateService;
import app.ble.uuid.CharacteristicNames.LocalRfidService;
import app.ble.uuid.CharacteristicNames.RalraRenService;
import app.ble.uuid.CharacteristicNames.SchedulesService;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Stand-in for the home charge point that the app manages over Bluetooth LE; no such device can be
 * had here. It offers the charger's GATT services under the UUIDs of {@code CharacteristicNames}
 * and holds the charger's state: authorization, charging, charge tokens (RFID cards), schedules,
 * access preference, cable lock, firmware version and update, reset, and the charging sessions it
 * has stored (its history buffer reads as a JSON array of them).
 *
 * <p>It runs on Robolectric's Bluetooth shadows: the app's {@code BluetoothGatt} acknowledges each
 * write with {@code onCharacteristicWrite} and answers reads with the characteristic's value. The
 * characteristics built here see every value the app sets on them and act on it as the device does;
 * its answers come back as notifications through the callback given to {@link #attach}, posted on
 * the main looper so that they arrive after the write that caused them. A restart (a reset or a
 * firmware install) drops the link, as the device does; the app connects again to reach it.
 *
 * <p>Multi-packet text goes in frames of a 6-byte header (frame number, total frames, block size,
 * each 16-bit big-endian) and a UTF-8 block; firmware files come into the firmware buffer in
 * packets of a 2-byte little-endian number and a block, closed by a packet with the number only,
 * and are installed on the update-via-buffer request.
 */
public final class HomeChargerStandIn {

    private final String authorizationToken;
    private final int mtu;
    private final Map<UUID, Characteristic> characteristics = new LinkedHashMap<>();
    private final List<BluetoothGattService> services = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private BluetoothGatt gatt;
    private BluetoothGattCallback callback;

    private String firmwareVersion;
    private String pendingFirmwareVersion;
    private boolean pluggedIn = true;
    private boolean charging;
    private int resets;
    private final Set<String> rfids = new LinkedHashSet<>();
    private String schedules = "";
    private final List<String> sessions = new ArrayList<>();

    private final TreeMap<Integer, String> textFrames = new TreeMap<>();
    private final Map<UUID, String> receivedTexts = new LinkedHashMap<>();
    private final ByteArrayOutputStream firmwareFile = new ByteArrayOutputStream();
    private int firmwareFrames;
    private boolean firmwareFileComplete;

    public HomeChargerStandIn(String authorizationToken, String firmwareVersion, int mtu) {
        this.authorizationToken = authorizationToken;
        this.firmwareVersion = firmwareVersion;
        this.mtu = mtu;
        service(AuthorizationService.authorizationService, AuthorizationService.authorizationState,
                AuthorizationService.writeToken, AuthorizationService.readMtuSize);
        service(DeviceStatusService.deviceStatusService, DeviceStatusService.ocppStatusEvse1);
        service(DeviceInfoService.deviceInfoService, DeviceInfoService.firmwareVersion);
        service(RalraRenService.ralraRenService, RalraRenService.connector1LockSet);
        service(FirmwareUpdateService.firmwareUpdateService, FirmwareUpdateService.firmwareUpdateState,
                FirmwareUpdateService.firmwareFileBuffer);
        service(ChargingControlService.chargingControlService, ChargingControlService.chargingAuthorizationMode,
                ChargingControlService.remoteStartTransaction, ChargingControlService.remoteStopTransaction);
        service(LocalRfidService.localRfidService, LocalRfidService.localRfidsState,
                LocalRfidService.localRfidsReadBuffer);
        service(SchedulesService.schedulesService, SchedulesService.schedulesState,
                SchedulesService.readWriteBuffer);
        service(DeviceControlService.deviceControlService, DeviceControlService.resetState,
                DeviceControlService.lockState);
        service(ChargingHistoryService.chargingHistoryService, ChargingHistoryService.readBuffer);

        byte[] mtuBytes = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort((short) mtu).array();
        store(AuthorizationService.readMtuSize, mtuBytes);
        storeInt(AuthorizationService.authorizationState, AuthorizationService.AuthorizationState.UNAUTHORIZED.ordinal());
        store(DeviceInfoService.firmwareVersion, firmwareVersion.getBytes(StandardCharsets.UTF_8));
        store(DeviceStatusService.ocppStatusEvse1, "Available".getBytes(StandardCharsets.UTF_8));
        storeInt(RalraRenService.connector1LockSet, RalraRenService.RalraRenState.UNLOCKED.ordinal());
        storeInt(FirmwareUpdateService.firmwareUpdateState, FirmwareUpdateService.FirmwareUpdateState.IDLE.ordinal());
        storeInt(ChargingControlService.chargingAuthorizationMode,
                ChargingControlService.ChargingAuthorizationMode.PLUGANDCHARGE.ordinal());
        storeInt(ChargingControlService.remoteStartTransaction, ChargingControlService.StartTransactionState.IDLE.ordinal());
        storeInt(ChargingControlService.remoteStopTransaction, ChargingControlService.StopTransactionState.IDLE.ordinal());
        storeInt(LocalRfidService.localRfidsState, LocalRfidService.LocalRfidState.IDLE.ordinal());
        storeInt(SchedulesService.schedulesState, SchedulesService.SchedulesState.IDLE.ordinal());
        store(SchedulesService.readWriteBuffer, new byte[0]);
        storeInt(DeviceControlService.resetState, DeviceControlService.DeviceControlState.IDLE.ordinal());
        store(ChargingHistoryService.readBuffer, "[]".getBytes(StandardCharsets.UTF_8));
    }

    /** The services to offer for discovery (Robolectric: {@code addDiscoverableService}). */
    public List<BluetoothGattService> services() {
        return Collections.unmodifiableList(this.services);
    }

    /**
     * The connection the charger answers on, with the app's callback. Returns the callback to
     * hand the host's GATT events to: like a real radio link it delivers each of them to the app
     * later (on the main looper), never inside the call that caused it, and nothing once the
     * link has dropped.
     */
    public BluetoothGattCallback attach(BluetoothGatt gatt, BluetoothGattCallback callback) {
        this.gatt = gatt;
        this.callback = callback;
        return new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                deliver(callback, () -> callback.onConnectionStateChange(g, status, newState));
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                deliver(callback, () -> callback.onServicesDiscovered(g, status));
            }

            @Override
            public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                deliver(callback, () -> callback.onCharacteristicRead(g, c, status));
            }

            @Override
            public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value, int status) {
                deliver(callback, () -> callback.onCharacteristicRead(g, c, value, status));
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                deliver(callback, () -> callback.onCharacteristicWrite(g, c, status));
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
                deliver(callback, () -> callback.onDescriptorWrite(g, d, status));
            }

            @Override
            public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
                deliver(callback, () -> callback.onMtuChanged(g, mtu, status));
            }
        };
    }

    /** Hands a GATT event to the app later, unless the link it came on has dropped by then. */
    private void deliver(BluetoothGattCallback app, Runnable event) {
        this.handler.post(() -> {
            if (this.callback == app) {
                event.run();
            }
        });
    }

    /** Whether a charge cable is plugged in; charging can only start with one. */
    public void setPluggedIn(boolean pluggedIn) {
        this.pluggedIn = pluggedIn;
        notifyStatus();
    }

    /** The connector's OCPP status follows the cable and the charge, and is notified to the app. */
    private void notifyStatus() {
        String status = this.charging ? "Charging" : this.pluggedIn ? "Preparing" : "Available";
        notifyValue(DeviceStatusService.ocppStatusEvse1, status.getBytes(StandardCharsets.UTF_8));
    }

    /** A card held against the reader while the charger waits for one to add. */
    public void swipeCard(String uid) {
        if (state(LocalRfidService.localRfidsState)
                == LocalRfidService.LocalRfidState.ADD_SINGLE_RFIDCARD_BYSWIPING_REQUEST_WITH_TIMEOUT.ordinal()) {
            this.rfids.add(uid);
            notifyInt(LocalRfidService.localRfidsState, LocalRfidService.LocalRfidState.DONE_EXECUTING.ordinal());
        }
    }

    /** A card the charger already holds, added before this phone knew it (at another phone, say). */
    public void holdCard(String uid) {
        this.rfids.add(uid);
    }

    public boolean isAuthorized() {
        return state(AuthorizationService.authorizationState) == AuthorizationService.AuthorizationState.AUTHORIZED.ordinal();
    }

    public boolean isCharging() {
        return this.charging;
    }

    public List<String> rfids() {
        return new ArrayList<>(this.rfids);
    }

    public String schedules() {
        return this.schedules;
    }

    public int accessMode() {
        return state(ChargingControlService.chargingAuthorizationMode);
    }

    public int cableLock() {
        return state(RalraRenService.connector1LockSet);
    }

    public String firmwareVersion() {
        return this.firmwareVersion;
    }

    /** Bytes of the firmware file received so far (blocks as sent, without packet numbers). */
    public byte[] firmwareFile() {
        return this.firmwareFile.toByteArray();
    }

    /**
     * Stores a finished charging session (times in epoch seconds, energy in watt hours) charged
     * with the given card; the history buffer then reads with it.
     */
    public void addSession(String id, String token, long startDate, long stopDate, long startWattHour, long stopWattHour) {
        this.sessions.add("{\"id\":\"" + id + "\",\"remoteid\":null,\"token\":\"" + token + "\",\"startDate\":" + startDate
                + ",\"stopDate\":" + stopDate + ",\"stopReason\":\"Local\",\"startWattHour\":" + startWattHour
                + ",\"stopWattHour\":" + stopWattHour + ",\"consumedWattHours\":" + (stopWattHour - startWattHour) + "}");
        store(ChargingHistoryService.readBuffer, ("[" + String.join(",", this.sessions) + "]").getBytes(StandardCharsets.UTF_8));
    }

    public int resets() {
        return this.resets;
    }

    /** The firmware version the next buffer update installs. */
    public void offerFirmware(String version) {
        this.pendingFirmwareVersion = version;
    }

    private void service(UUID serviceUuid, UUID... characteristicUuids) {
        BluetoothGattService service = new BluetoothGattService(serviceUuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (UUID uuid : characteristicUuids) {
            Characteristic characteristic = new Characteristic(uuid);
            // This is the standard Client Characteristic Configuration descriptor, so the app can
            // enable notifications, but what it writes there is never read: notifyValue notifies
            // whether or not notifications were turned on, unlike a BLE peripheral, which notifies
            // only clients that enabled them.
            characteristic.addDescriptor(new BluetoothGattDescriptor(
                    UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(characteristic);
            this.characteristics.put(uuid, characteristic);
        }
        this.services.add(service);
    }

    private int state(UUID uuid) {
        byte[] value = this.characteristics.get(uuid).getValue();
        return value == null || value.length == 0 ? 0 : value[0] & 0xff;
    }

    private void store(UUID uuid, byte[] value) {
        this.characteristics.get(uuid).store(value);
    }

    private void storeInt(UUID uuid, int value) {
        store(uuid, new byte[] {(byte) value});
    }

    /** Sets a value and tells the app of it, after the current write has been acknowledged. */
    private void notifyValue(UUID uuid, byte[] value) {
        this.handler.post(() -> {
            Characteristic characteristic = this.characteristics.get(uuid);
            characteristic.store(value);
            if (this.callback != null) {
                this.callback.onCharacteristicChanged(this.gatt, characteristic);
            }
        });
    }

    private void notifyInt(UUID uuid, int value) {
        notifyValue(uuid, new byte[] {(byte) value});
    }

    /** Sends a text as numbered frames sized to the MTU, the way the app writes them. */
    private void notifyText(UUID uuid, String text) {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        int blockLength = this.mtu - 3 - 6;
        int total = Math.max(1, (data.length + blockLength - 1) / blockLength);
        for (int frame = 0; frame < total; frame++) {
            int from = frame * blockLength;
            int size = Math.max(0, Math.min(data.length, from + blockLength) - from);
            ByteBuffer buffer = ByteBuffer.allocate(6 + size);
            buffer.putShort((short) frame).putShort((short) total).putShort((short) size).put(data, from, size);
            notifyValue(uuid, buffer.array());
        }
    }

    /** One frame of a text; returns the whole text once every frame has come. */
    private String receiveTextFrame(byte[] frame) {
        ByteBuffer buffer = ByteBuffer.wrap(frame);
        int number = buffer.getShort();
        int total = buffer.getShort();
        int size = buffer.getShort();
        this.textFrames.put(number, new String(frame, 6, Math.min(size, frame.length - 6), StandardCharsets.UTF_8));
        if (this.textFrames.size() < total) {
            return null;
        }
        StringBuilder text = new StringBuilder();
        for (String block : this.textFrames.values()) {
            text.append(block);
        }
        this.textFrames.clear();
        return text.toString();
    }

    private void onWrite(UUID uuid, byte[] value) {
        if (uuid.equals(AuthorizationService.writeToken)
                || uuid.equals(LocalRfidService.localRfidsReadBuffer)
                || uuid.equals(SchedulesService.readWriteBuffer)) {
            String text = receiveTextFrame(value);
            if (text != null) {
                this.receivedTexts.put(uuid, text);
            }
            return;
        }
        if (uuid.equals(FirmwareUpdateService.firmwareFileBuffer)) {
            onFirmwarePacket(value);
            return;
        }
        int request = value.length == 0 ? 0 : value[0] & 0xff;
        if (uuid.equals(AuthorizationService.authorizationState)) {
            onAuthorizationRequest(request);
        } else if (uuid.equals(RalraRenService.connector1LockSet)) {
            // A cable can't be locked or unlocked while it charges.
            int lock = this.charging ? RalraRenService.RalraRenState.TRANSACTION.ordinal() : request;
            notifyInt(uuid, lock);
        } else if (uuid.equals(ChargingControlService.chargingAuthorizationMode)) {
            notifyInt(uuid, request);
        } else if (uuid.equals(ChargingControlService.remoteStartTransaction)) {
            boolean accepted = isAuthorized() && this.pluggedIn && !this.charging;
            this.charging |= accepted;
            notifyInt(uuid, (accepted ? ChargingControlService.StartTransactionState.START_ACCEPTED
                    : ChargingControlService.StartTransactionState.START_REJECTED).ordinal());
            notifyStatus();
        } else if (uuid.equals(ChargingControlService.remoteStopTransaction)) {
            boolean accepted = isAuthorized() && this.charging;
            this.charging &= !accepted;
            notifyInt(uuid, (accepted ? ChargingControlService.StopTransactionState.STOP_ACCEPTED
                    : ChargingControlService.StopTransactionState.STOP_REJECTED).ordinal());
            notifyStatus();
        } else if (uuid.equals(LocalRfidService.localRfidsState)) {
            onRfidRequest(request);
        } else if (uuid.equals(SchedulesService.schedulesState)) {
            onSchedulesRequest(request);
        } else if (uuid.equals(DeviceControlService.resetState)) {
            onResetRequest(request);
        } else if (uuid.equals(FirmwareUpdateService.firmwareUpdateState)) {
            onFirmwareRequest(request);
        }
    }

    private void onAuthorizationRequest(int request) {
        if (request != AuthorizationService.AuthorizationState.AUTHORIZE_VIA_BAT_REQUEST.ordinal()) {
            notifyInt(AuthorizationService.authorizationState, AuthorizationService.AuthorizationState.ERROR.ordinal());
            return;
        }
        notifyInt(AuthorizationService.authorizationState, AuthorizationService.AuthorizationState.IS_AUTHORIZING.ordinal());
        String token = this.receivedTexts.remove(AuthorizationService.writeToken);
        boolean granted = token != null && token.equals(this.authorizationToken);
        notifyInt(AuthorizationService.authorizationState, (granted ? AuthorizationService.AuthorizationState.AUTHORIZED
                : AuthorizationService.AuthorizationState.ERROR).ordinal());
    }

    private void onRfidRequest(int request) {
        UUID state = LocalRfidService.localRfidsState;
        if (!isAuthorized()) {
            notifyInt(state, LocalRfidService.LocalRfidState.ERROR.ordinal());
            return;
        }
        LocalRfidService.LocalRfidState[] states = LocalRfidService.LocalRfidState.values();
        LocalRfidService.LocalRfidState asked = request < states.length ? states[request] : LocalRfidService.LocalRfidState.ERROR;
        String uid = this.receivedTexts.remove(LocalRfidService.localRfidsReadBuffer);
        switch (asked) {
            case ADD_SINGLE_RFIDCARD_BYSWIPING_REQUEST_WITH_TIMEOUT:
                // Waits for a card at the reader (swipeCard).
                notifyInt(state, asked.ordinal());
                return;
            case ADD_SINGLE_RFIDCARD_BYAPP_REQUEST_WITH_UID:
                if (uid == null || uid.isEmpty() || !this.rfids.add(uid)) {
                    notifyInt(state, LocalRfidService.LocalRfidState.ERROR.ordinal());
                    return;
                }
                break;
            case DELETE_SINGLE_RFIDCARD_REQUEST_WITH_UID:
                if (uid == null || !this.rfids.remove(uid)) {
                    notifyInt(state, LocalRfidService.LocalRfidState.ERROR.ordinal());
                    return;
                }
                break;
            case DELETE_ALL_RFID_CARDS_REQUEST:
                this.rfids.clear();
                break;
            case GET_ALL_RFID_CARDS_REQUEST:
                notifyInt(state, LocalRfidService.LocalRfidState.IS_EXECUTING.ordinal());
                notifyText(LocalRfidService.localRfidsReadBuffer, rfidsAsJson());
                break;
            default:
                notifyInt(state, LocalRfidService.LocalRfidState.ERROR.ordinal());
                return;
        }
        notifyInt(state, LocalRfidService.LocalRfidState.DONE_EXECUTING.ordinal());
    }

    private String rfidsAsJson() {
        StringBuilder json = new StringBuilder("{\"rfids\":[");
        int i = 0;
        for (String uid : this.rfids) {
            json.append(i++ == 0 ? "" : ",").append('"').append(uid.replace("\"", "\\\"")).append('"');
        }
        return json.append("]}").toString();
    }

    private void onSchedulesRequest(int request) {
        UUID state = SchedulesService.schedulesState;
        String received = this.receivedTexts.remove(SchedulesService.readWriteBuffer);
        if (!isAuthorized()) {
            notifyInt(state, SchedulesService.SchedulesState.ERROR.ordinal());
        } else if (request == SchedulesService.SchedulesState.SET_SMART_PROFILES_REQUEST.ordinal() && received != null) {
            this.schedules = received;
            // The buffer then reads as the schedules held.
            store(SchedulesService.readWriteBuffer, received.getBytes(StandardCharsets.UTF_8));
            notifyInt(state, SchedulesService.SchedulesState.SET_SUCCESS.ordinal());
        } else if (request == SchedulesService.SchedulesState.CLEAR_SMART_PROFILES_REQUEST.ordinal()) {
            this.schedules = "";
            store(SchedulesService.readWriteBuffer, new byte[0]);
            notifyInt(state, SchedulesService.SchedulesState.CLEAR_SUCCESS.ordinal());
        } else {
            notifyInt(state, SchedulesService.SchedulesState.ERROR.ordinal());
        }
    }

    private void onResetRequest(int request) {
        UUID state = DeviceControlService.resetState;
        if (!isAuthorized() || request != DeviceControlService.DeviceControlState.RESET_REQUEST.ordinal()) {
            notifyInt(state, DeviceControlService.DeviceControlState.ERROR.ordinal());
            return;
        }
        notifyInt(state, DeviceControlService.DeviceControlState.IS_RESETTING.ordinal());
        reboot();
        this.resets++;
        notifyInt(state, DeviceControlService.DeviceControlState.IDLE.ordinal());
    }

    /**
     * The request to install the file in the firmware buffer: the charger upgrades, then restarts
     * on the new version. Without a whole file it reports an upgrading error.
     */
    private void onFirmwareRequest(int request) {
        UUID state = FirmwareUpdateService.firmwareUpdateState;
        if (!isAuthorized() || request != FirmwareUpdateService.FirmwareUpdateState.UPDATE_VIA_BUFFER_REQUEST.ordinal()
                || !this.firmwareFileComplete || this.firmwareFile.size() == 0) {
            notifyInt(state, FirmwareUpdateService.FirmwareUpdateState.UPGRADING_ERROR.ordinal());
            return;
        }
        this.firmwareFileComplete = false;
        notifyInt(state, FirmwareUpdateService.FirmwareUpdateState.IS_UPGRADING.ordinal());
        if (this.pendingFirmwareVersion != null) {
            this.firmwareVersion = this.pendingFirmwareVersion;
            this.pendingFirmwareVersion = null;
            store(DeviceInfoService.firmwareVersion, this.firmwareVersion.getBytes(StandardCharsets.UTF_8));
        }
        notifyInt(state, FirmwareUpdateService.FirmwareUpdateState.DONE_UPGRADING.ordinal());
        notifyInt(state, FirmwareUpdateService.FirmwareUpdateState.IS_REBOOTING.ordinal());
        reboot();
        notifyInt(state, FirmwareUpdateService.FirmwareUpdateState.IDLE.ordinal());
    }

    /**
     * One packet of a firmware file into the firmware buffer; packet 0 starts a new file and the
     * packet with the number only closes it.
     */
    private void onFirmwarePacket(byte[] packet) {
        UUID state = FirmwareUpdateService.firmwareUpdateState;
        if (packet.length < 2) {
            notifyInt(state, FirmwareUpdateService.FirmwareUpdateState.UPGRADING_ERROR.ordinal());
            return;
        }
        int number = (packet[0] & 0xff) | (packet[1] & 0xff) << 8;
        if (number == 0) {
            this.firmwareFile.reset();
            this.firmwareFrames = 0;
            this.firmwareFileComplete = false;
        }
        if (this.firmwareFileComplete || number != this.firmwareFrames % 65536) {
            // A packet out of order spoils the file.
            this.firmwareFileComplete = false;
            notifyInt(state, FirmwareUpdateService.FirmwareUpdateState.UPGRADING_ERROR.ordinal());
            return;
        }
        this.firmwareFrames++;
        if (packet.length > 2) {
            this.firmwareFile.write(packet, 2, packet.length - 2);
        } else {
            this.firmwareFileComplete = true;
        }
    }

    /**
     * A restart stops charging, drops the authorization and the Bluetooth link (the app hears the
     * link go down after what the charger told before it, and nothing after); tokens, schedules
     * and settings stay. The app connects anew to reach the charger again.
     */
    private void reboot() {
        this.charging = false;
        this.textFrames.clear();
        this.receivedTexts.clear();
        notifyInt(AuthorizationService.authorizationState, AuthorizationService.AuthorizationState.UNAUTHORIZED.ordinal());
        BluetoothGatt link = this.gatt;
        BluetoothGattCallback app = this.callback;
        this.handler.post(() -> {
            if (app != null && this.callback == app) {
                this.gatt = null;
                this.callback = null;
                app.onConnectionStateChange(link, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
            }
        });
    }

    /** A characteristic of the charger: a value the app sets on it is a write to the charger. */
    private final class Characteristic extends BluetoothGattCharacteristic {
        Characteristic(UUID uuid) {
            super(uuid, PROPERTY_READ | PROPERTY_WRITE | PROPERTY_NOTIFY, PERMISSION_READ | PERMISSION_WRITE);
        }

        /**
         * Sets the value through the superclass only, so the charger's own updates never come back
         * into onWrite as if the app had written them.
         */
        void store(byte[] value) {
            super.setValue(value);
        }

        /**
         * Android's setValue only keeps the value for a later writeCharacteristic, but here
         * setting it is the write itself: a copy reaches onWrite at once, before the app sends
         * anything over GATT.
         */
        @Override
        public boolean setValue(byte[] value) {
            boolean set = super.setValue(value);
            written(value.clone());
            return set;
        }

        /**
         * The numeric form writes too; onWrite gets the whole value after the change, and only its
         * first byte counts as a request.
         */
        @Override
        public boolean setValue(int value, int formatType, int offset) {
            boolean set = super.setValue(value, formatType, offset);
            written(getValue().clone());
            return set;
        }

        /** Nothing reaches the charger while no link is up. */
        private void written(byte[] value) {
            if (HomeChargerStandIn.this.callback != null) {
                onWrite(getUuid(), value);
            }
        }
    }
}
