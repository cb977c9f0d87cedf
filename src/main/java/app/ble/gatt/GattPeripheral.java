/*
 * Wraps one BluetoothDevice's GATT connection as RxJava streams. The BluetoothGattCallback turns
 * each platform callback into an event on a PublishRelay, and each request method starts a GATT
 * call through runGattOperation and then waits on the matching relay, filtered by characteristic
 * UUID. connect must run first because it opens gatt. discoverServices must then finish, because
 * onServicesDiscovered fills characteristicsByUuid, and every read, write or notify call looks its
 * UUID up there and gives Required.Missing without a GATT request when the lookup misses. Text
 * that may exceed one packet travels as numbered frames: writeString builds them and readString
 * reassembles them.
 */
package app.ble.gatt;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.util.Log;

import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import app.ble.format.GattFormat;
import app.ble.gatt.GattClient.GattStatus;
import app.ble.uuid.CharacteristicNames;
import app.bluetooth.frames.ByteUtils;
import app.bluetooth.frames.FileStreamCallable;
import app.bluetooth.frames.GattCharacteristicUtils;
import app.bluetooth.frames.PayloadFrameReducer;
import app.bluetooth.frames.SchedulerHolder;
import app.bluetooth.frames.StreamCloser;
import app.ext.common.CommonExtensionsKt;
import app.load.response.Logger;
import app.optional.FlowableOptionalMapper;
import app.optional.Required;
import app.support.text.MessageBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.BleNotificationEnabler;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.LongConsumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GattPeripheral implements Peripheral {
  public final Context context;
  public final BluetoothDevice device;
  /**
   * Receives an error or info report for every connection-state change from the callback.
   */
  public final Logger errroReporter;
  /**
   * Null until the first connect subscription; each connect subscription closes the previous
   * object and stores the one returned by connectGatt. Request lambdas read this field when they
   * run, not when they are built.
   */
  public BluetoothGatt gatt;
  public final BluetoothGattCallback gattCallback;
  /**
   * Carries write results for every characteristic; writeFrames and writeCharacteristicWith filter
   * them by UUID.
   */
  public final PublishRelay<GattWriteResult> writeRelay;
  /**
   * Replaced as a whole on each service discovery, never edited in place; it is empty before the
   * first discovery, so every lookup misses until then.
   */
  public Map<UUID, ? extends BluetoothGattCharacteristic> characteristicsByUuid;
  /**
   * A PublishRelay keeps no past event, so a subscriber sees only states emitted after it
   * subscribes; connect concatenates it after the first phase so later changes reach the same
   * subscriber.
   */
  public final PublishRelay<ConnectionStateEvent> connectionStateRelay;
  public final PublishRelay<GattReadResult> readRelay;
  /**
   * Always true, since it is final and set only here, so every logging branch runs.
   */
  public final boolean loggingEnabled;
  /**
   * Carries every notification for every characteristic; observeCharacteristic2 filters it by
   * UUID.
   */
  public final PublishRelay<CharacteristicChanged> changedRelay;
  public final PublishRelay<GattStatus> mtuRelay;
  /**
   * discoverServices subscribes to it only after its request has been accepted.
   */
  public final PublishRelay<ServicesStateEvent> servicesRelay;
  public final String tag;
  public GattPeripheral(Context context, BluetoothDevice device, Logger errroReporter) {
    this.context = context;
    this.device = device;
    this.errroReporter = errroReporter;
    this.loggingEnabled = true;
    // The tag includes the identity hash in hex, so log lines from different instances can be told
    // apart.
    this.tag = MessageBuilder.start("Series2ChargePoint@").append(Integer.toHexString(hashCode())).toString();
    PublishRelay<ConnectionStateEvent> create = PublishRelay.create();
    this.connectionStateRelay = create;
    PublishRelay<ServicesStateEvent> create2 = PublishRelay.create();
    this.servicesRelay = create2;
    PublishRelay<GattReadResult> create3 = PublishRelay.create();
    this.readRelay = create3;
    PublishRelay<GattWriteResult> create4 = PublishRelay.create();
    this.writeRelay = create4;
    PublishRelay<CharacteristicChanged> create5 = PublishRelay.create();
    this.changedRelay = create5;
    PublishRelay<GattStatus> create6 = PublishRelay.create();
    this.mtuRelay = create6;
    this.characteristicsByUuid = java.util.Collections.emptyMap();
    // Each callback method only logs and pushes one event onto a relay; matching, timeouts and
    // error handling are left to the request streams.
    this.gattCallback = new BluetoothGattCallback() {
      @Override
      public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        if (GattPeripheral.this.loggingEnabled) {
          String logTag = GattPeripheral.this.tag;
          StringBuilder sb = MessageBuilder.start("<- onCharacteristicChanged: ");
          UUID uuid = characteristic.getUuid();
          Log.v(logTag, sb.append(GattFormat.uuidName(uuid)).toString());
          String logTag2 = GattPeripheral.this.tag;
          StringBuilder append = MessageBuilder.start("value (as decimal): ");
          byte[] value = characteristic.getValue();
          Log.v(logTag2, append.append(Arrays.toString(value)).toString());
          Log.v(GattPeripheral.this.tag, MessageBuilder.start("value (as string): ").append(GattCharacteristicUtils.getStringValue(characteristic)).toString());
        }
        // Emitted for every UUID; ChangedUuidFilter in observeCharacteristic2 picks out the one a
        // caller wants.
        GattPeripheral.this.changedRelay.accept(new CharacteristicChanged(characteristic));
      }

      @Override
      public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        GattStatus gattStatus = new GattStatus(status);
        if (GattPeripheral.this.loggingEnabled) {
          String logTag = GattPeripheral.this.tag;
          StringBuilder sb = MessageBuilder.start("<- ").append(GattFormat.statusName(gattStatus)).append(" onCharacteristicRead: ");
          UUID uuid = characteristic.getUuid();
          Log.v(logTag, sb.append(GattFormat.uuidName(uuid)).append(", status: ").append(GattFormat.statusCode(gattStatus)).toString());
          String logTag2 = GattPeripheral.this.tag;
          StringBuilder append = MessageBuilder.start("value (as decimal): ");
          byte[] value = characteristic.getValue();
          String decimal;
          if (value != null) {
            decimal = Arrays.toString(value);
          } else {
            decimal = "null";
          }
          Log.v(logTag2, append.append(decimal).toString());
          Log.v(GattPeripheral.this.tag, MessageBuilder.start("value (as string): ").append(GattCharacteristicUtils.getStringValue(characteristic)).toString());
        }
        GattPeripheral.this.readRelay.accept(new GattReadResult(characteristic, gattStatus));
      }

      @Override
      public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        super.onCharacteristicWrite(gatt, characteristic, status);
        GattStatus gattStatus = new GattStatus(status);
        if (GattPeripheral.this.loggingEnabled) {
          String logTag = GattPeripheral.this.tag;
          StringBuilder sb = MessageBuilder.start("<- ").append(GattFormat.statusName(gattStatus)).append(" onCharacteristicWrite: ");
          UUID uuid = characteristic.getUuid();
          Log.v(logTag, sb.append(GattFormat.uuidName(uuid)).append(", status: ").append(GattFormat.statusCode(gattStatus)).toString());
        }
        // Non-success statuses are relayed too; writeCharacteristicWith only logs them.
        GattPeripheral.this.writeRelay.accept(new GattWriteResult(characteristic, gattStatus));
      }

      @Override
      public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        String str;
        if (GattPeripheral.this.loggingEnabled) {
          String logTag = GattPeripheral.this.tag;
          StringBuilder append = MessageBuilder.start("<- onConnectionStateChange: ");
          if (newState == 0) {
            str = "STATE_DISCONNECTED";
          } else if (newState == 1) {
            str = "STATE_CONNECTING";
          } else if (newState == 2) {
            str = "STATE_CONNECTED";
          } else {
            str = newState != 3 ? MessageBuilder.labelWithInt("STATE: ", newState) : "STATE_DISCONNECTING";
          }
          Log.v(logTag, append.append(str).toString());
        }
        ConnectionStateEvent connectionStateEvent = null;
        if (newState == 0) {
          // Disconnects and failures go to errroReporter.error as new Throwables; a successful
          // connect goes to info.
          GattPeripheral.this.errroReporter.error(new Throwable(MessageBuilder.labelWithInt("onConnectionStateChange: STATE_DISCONNECTED, status: ", status)));
          connectionStateEvent = ConnectionStateEvent.Disconnected.INSTANCE;
        } else if (newState != 2) {
          GattPeripheral.this.errroReporter.error(new Throwable(MessageBuilder.labelWithFields("onConnectionStateChange: status: ", status, ", newState: ", newState)));
          connectionStateEvent = ConnectionStateEvent.ConnectionFailed.INSTANCE;
        } else {
          GattPeripheral.this.errroReporter.info("onConnectionStateChange: STATE_CONNECTED");
          connectionStateEvent = ConnectionStateEvent.Connected.INSTANCE;
        }
        GattPeripheral.this.connectionStateRelay.accept(connectionStateEvent);
      }

      @Override
      public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        super.onMtuChanged(gatt, mtu, status);
        GattStatus gattStatus = new GattStatus(status);
        if (GattPeripheral.this.loggingEnabled) {
          Log.v(GattPeripheral.this.tag, MessageBuilder.start("<- ").append(GattFormat.statusName(gattStatus)).append(" onMtuChanged: mtu: ").append(mtu).append(" status: ").append(GattFormat.statusCode(gattStatus)).toString());
        }
        // Only the status is relayed; the mtu value itself appears only in the log.
        GattPeripheral.this.mtuRelay.accept(gattStatus);
      }

      @Override
      public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        GattStatus gattStatus = new GattStatus(status);
        if (GattPeripheral.this.loggingEnabled) {
          Log.v(GattPeripheral.this.tag, MessageBuilder.start("<- ").append(GattFormat.statusName(gattStatus)).append(" onServicesDiscovered: status: ").append(GattFormat.statusCode(gattStatus)).toString());
        }
        List<BluetoothGattService> services = gatt.getServices();
        ArrayList characteristics = new ArrayList<>();
        for (BluetoothGattService service : services) {
          if (GattPeripheral.this.loggingEnabled) {
            String logTag = GattPeripheral.this.tag;
            UUID uuid = service.getUuid();
            Log.v(logTag, "service: " + GattFormat.uuidName(uuid));
          }
          Iterable serviceCharacteristics = service.getCharacteristics();
          for (BluetoothGattCharacteristic characteristic : (Iterable<BluetoothGattCharacteristic>) serviceCharacteristics) {
            if (GattPeripheral.this.loggingEnabled) {
              String logTag2 = GattPeripheral.this.tag;
              UUID uuid2 = characteristic.getUuid();
              Log.v(logTag2, GattFormat.uuidName(uuid2));
            }
          }
          // All characteristics of all services are gathered into one list before the map is
          // built.
          CollectionsKt.addAll(characteristics, service.getCharacteristics());
        }
        GattPeripheral gattPeripheral = GattPeripheral.this;
        int capacity = v1.c.l0.a.B(CollectionsKt.collectionSizeOrDefault(characteristics, 10));
        // The initial capacity is at least 16; it only sizes the map and does not limit how many
        // entries it holds.
        int mapCapacity = capacity < 16 ? 16 : capacity;
        Map byUuid = new LinkedHashMap<>(mapCapacity);
        // If two services share a characteristic UUID, the later put wins, so the characteristic
        // from the service listed last is kept.
        for (BluetoothGattCharacteristic characteristic : (ArrayList<BluetoothGattCharacteristic>) characteristics) {
          UUID uuid3 = characteristic.getUuid();
          byUuid.put(uuid3, characteristic);
        }
        // The map is stored before Discovered is emitted, so a subscriber reacting to that event
        // already finds the new characteristics.
        gattPeripheral.characteristicsByUuid = byUuid;
        GattPeripheral.this.servicesRelay.accept(new ServicesStateEvent.Discovered(services));
      }
    };
  }

  /**
   * Value wrapper for one notification; equals and hashCode depend on the characteristic only, and
   * a null characteristic hashes to 0.
   */
  public static final class CharacteristicChanged {
    public final BluetoothGattCharacteristic characteristic;
    public CharacteristicChanged(BluetoothGattCharacteristic characteristic) {
      this.characteristic = characteristic;
    }
    @Override
    public String toString() {  return MessageBuilder.start("CharacteristicChanged(characteristic=").append(this.characteristic).append(")").toString();    }
    @Override
    public boolean equals(Object obj) {
      return this == obj || ((obj instanceof CharacteristicChanged) && x1.m.b.i.a(this.characteristic, ((CharacteristicChanged) obj).characteristic));
    }
    @Override
    public int hashCode() {
      BluetoothGattCharacteristic bluetoothGattCharacteristic = this.characteristic;
      if (bluetoothGattCharacteristic != null) {
        return bluetoothGattCharacteristic.hashCode();
      }
      return 0;
    }
  }

  /**
   * Pairs a characteristic with the status of its read callback; equality uses both fields.
   */
  public static final class GattReadResult {
    public final BluetoothGattCharacteristic characteristic;
    public final GattStatus status;
    public GattReadResult(BluetoothGattCharacteristic characteristic, GattStatus status) {
      this.characteristic = characteristic;
      this.status = status;
    }
    @Override
    public String toString() {  return MessageBuilder.start("GattReadResult(characteristic=").append(this.characteristic).append(", status=").append(this.status).append(")").toString();    }
    @Override
    public boolean equals(Object obj) {
      return this == obj || ((obj instanceof GattReadResult) && x1.m.b.i.a(this.characteristic, ((GattReadResult) obj).characteristic) && x1.m.b.i.a(this.status, ((GattReadResult) obj).status));
    }
    @Override
    public int hashCode() {
      BluetoothGattCharacteristic bluetoothGattCharacteristic = this.characteristic;
      int i = 0;
      // 31 * hash(characteristic) + hash(status), with null fields counting as 0; for example,
      // hashes 2 and 5 give 67.
      int result = (bluetoothGattCharacteristic != null ? bluetoothGattCharacteristic.hashCode() : 0) * 31;
      GattStatus gattStatus = this.status;
      if (gattStatus != null) {
        i = (gattStatus).hashCode();
      }
      return result + i;
    }
  }

  /**
   * Pairs a characteristic with the status of its write callback; equals and hashCode follow the
   * same rules as GattReadResult.
   */
  public static final class GattWriteResult {
    public final BluetoothGattCharacteristic characteristic;
    public final GattStatus status;
    public GattWriteResult(BluetoothGattCharacteristic characteristic, GattStatus status) {
      this.characteristic = characteristic;
      this.status = status;
    }
    @Override
    public String toString() {  return MessageBuilder.start("GattWriteResult(characteristic=").append(this.characteristic).append(", status=").append(this.status).append(")").toString();    }
    @Override
    public boolean equals(Object obj) {
      return this == obj || ((obj instanceof GattWriteResult) && x1.m.b.i.a(this.characteristic, ((GattWriteResult) obj).characteristic) && x1.m.b.i.a(this.status, ((GattWriteResult) obj).status));
    }
    @Override
    public int hashCode() {
      BluetoothGattCharacteristic bluetoothGattCharacteristic = this.characteristic;
      int i = 0;
      int result = (bluetoothGattCharacteristic != null ? bluetoothGattCharacteristic.hashCode() : 0) * 31;
      GattStatus gattStatus = this.status;
      if (gattStatus != null) {
        i = (gattStatus).hashCode();
      }
      return result + i;
    }
  }

  /**
   * Shared singleton instances: connectMapper emits this one and the next, and
   * ConnectionStateFromError recognises them with instanceof. Because each is built once, its
   * stack trace comes from class loading, not from the failure.
   */
  public static final class DisconnectedException extends Throwable {
    public static final DisconnectedException INSTANCE = new DisconnectedException();
  }

  public static final class ConnectionFailedException extends Throwable {
    public static final ConnectionFailedException INSTANCE = new ConnectionFailedException();
  }

  /**
   * Thrown by runGattOperation when the platform call returns false; unlike the other three, it
   * extends Exception.
   */
  public static final class OperationFailedException extends Exception {
    public static final OperationFailedException INSTANCE = new OperationFailedException();
  }

  /**
   * Thrown by CharacteristicExtractor when a read yields Missing.
   */
  public static final class CharacteristicMissingException extends Throwable {
    public static final CharacteristicMissingException INSTANCE = new CharacteristicMissingException();
  }

  /**
   * Writes frames one at a time to a characteristic. If the UUID is not in characteristicsByUuid,
   * the result is a single Missing item and frames is never subscribed. Otherwise each frame goes
   * through GattWriteOperator with concatMapSingle, so the next frame starts only after the
   * previous Single succeeds, and one failed Single fails the whole stream.
   */
  public static final Flowable writeFrames(GattPeripheral peripheral, UUID characteristicUuid, Flowable frames) {
    BluetoothGattCharacteristic characteristic = peripheral.characteristicsByUuid.get(characteristicUuid);
    Flowable written;
    if (characteristic != null) {
      WriteBufferFunction writeFunction = new WriteBufferFunction(peripheral, characteristicUuid, characteristic);
      // Built once and shared by every frame: write results for this UUID, mapped by
      // WriteStatusMapper.
      Observable onWritten = peripheral.writeRelay.filter(new UuidMatchFilter<>(characteristicUuid)).map(new WriteStatusMapper<>(peripheral, characteristicUuid));
      GattWriteOperator writeStep = new GattWriteOperator<>(peripheral, writeFunction, onWritten, characteristicUuid);
      // Prefetch 2 lets concatMapSingle request at most two frames ahead from the source; the
      // writes themselves still run one after another.
      Flowable concatenated = frames.concatMapSingle(writeStep, 2);
      // takeUntil emits the first item that MissingFilter accepts, then completes and cancels the
      // source, so no further frames are written.
      Flowable untilDone = concatenated.takeUntil(MissingFilter.INSTANCE);
      TimeUnit unit = TimeUnit.SECONDS;
      Scheduler scheduler = Schedulers.computation();
      // The timeout applies per item: each result, including the first, must arrive within 300
      // seconds of the previous one or of subscription, or the stream fails with TimeoutException.
      written = untilDone.timeout(300L, unit, scheduler);
    } else {
      Flowable missing = Flowable.just(Required.Missing.INSTANCE);
      written = missing;
    }
    return written;
  }

  @Override
  public Observable<ConnectionStateEvent> connect() {
    if (this.loggingEnabled) {
      Log.v(this.tag, MessageBuilder.start("connect: device: ").append(this.device).append(" name: ").append(this.device.getName()).toString());
    }
    Observable map = this.connectionStateRelay.doOnSubscribe(new Consumer() {
      @Override
      public void accept(Object disposable) {
        if (GattPeripheral.this.loggingEnabled) {
          Log.d(GattPeripheral.this.tag, MessageBuilder.start("connect: doOnSubscribe existingConnection=").append(GattPeripheral.this.gatt).toString());
        }
        // Each subscription, including each retry, closes the previous gatt before opening a new
        // one with connectGatt and autoConnect false.
        GattPeripheral.this.disconnect();
        GattPeripheral peripheral = GattPeripheral.this;
        peripheral.gatt = peripheral.device.connectGatt(peripheral.context, false, peripheral.gattCallback, 2);
      }
    }).doOnEach(new Consumer() {
      @Override
      public void accept(Object notification) {
        if (GattPeripheral.this.loggingEnabled) {
          Log.d(GattPeripheral.this.tag, "connect: doOnEach " + notification);
        }
      }
    }).flatMapSingle(ConnectionStateMapper.connectMapper);
    // timeoutOnFirst is given 10 seconds. Its timeout error goes through doOnError and retryWhen
    // like the state errors, and if it comes out of retryWhen, ConnectionStateFromError rethrows
    // it.
    Observable timed = CommonExtensionsKt.timeoutOnFirst(map, 10L, TimeUnit.SECONDS);
    Consumer logError = new Consumer() {
      @Override
      public void accept(Object error) {
        if (GattPeripheral.this.loggingEnabled) {
          Log.w(GattPeripheral.this.tag, "connect: doOnError", (Throwable) error);
        }
      }
    };
    Consumer<Object> emptyConsumer = v1.c.i0.b.a.d;
    Action emptyAction = v1.c.i0.b.a.c;
    Observable onError = timed.doOnError(logError);
    Observable mapped = onError.retryWhen(SchedulerHolder.throttle).flatMapSingle(ConnectionStateMapper.disconnectMapper);
    Observable recovered = mapped.onErrorReturn(ConnectionStateFromError.INSTANCE);
    // takeUntil emits the Connected event itself and then completes this phase. A recovered
    // Disconnected or ConnectionFailed event also completes it, because onErrorReturn ends after
    // its one item.
    Observable pairing = recovered.takeUntil(ConnectedStateFilter.INSTANCE);
    // distinctUntilChanged drops an event equal to the one before it, for example a Connected from
    // the relay right after the first phase's Connected.
    Observable distinctUntilChanged = pairing.concatWith(this.connectionStateRelay).distinctUntilChanged();
    return distinctUntilChanged;
  }

  @Override
  public void disconnect() {
    if (this.loggingEnabled) {
      Log.v(this.tag, MessageBuilder.start("disconnect existingConnection=").append(this.gatt).toString());
    }
    BluetoothGatt bluetoothGatt = this.gatt;
    if (bluetoothGatt != null) {
      bluetoothGatt.disconnect();
    }
    BluetoothGatt bluetoothGatt2 = this.gatt;
    if (bluetoothGatt2 != null) {
      bluetoothGatt2.close();
    }
  }

  @Override
  public Single<Required<GattStatus>> writeBytes(UUID characteristicUuid, byte[] compound) {
    return writeCharacteristicWith("compound", characteristicUuid, new BytesWriter(compound));
  }

  @Override
  public Single<Required<GattStatus>> writeString(UUID characteristicUuid, String value) {
    final class WriteStringFrames extends Lambda<Single<Required<? extends GattStatus>>> implements Function1<Integer, Single<Required<? extends GattStatus>>> {
      @Override
      public Single<Required<? extends GattStatus>> invoke(Integer o1) {
        int mtu = ((Number) o1).intValue();
        byte[] data = value.getBytes(ByteUtils.utf8Charset);
        // Each frame holds at most mtu - 3 - 6 data bytes. Example: mtu 23 gives blockLength 14,
        // and a 30-byte string gives ceil(30 / 14.0) = 3 frames; the double division matters,
        // because int division would give 2.
        int blockLength = mtu - 3 - 6;
        int framesCount = (int) Math.ceil((double) data.length / blockLength);
        Log.v("BufferFramesV1", MessageBuilder.start("payloadToBufferFrames dataSize:").append(data.length).append(" mtu: ").append(mtu).append(" blockLength: ").append(blockLength).append(" totalFrames: ").append(framesCount).toString());
        ArrayList buffer = new ArrayList<>();
        int nextFrame;
        // frame runs from 0 to framesCount - 1. An empty string gives framesCount 0 and no frames,
        // and lastOrError then fails with NoSuchElementException.
        for (int frame = 0; frame < framesCount; frame = nextFrame) {
          byte[] header = new byte[0];
          int length = data.length;
          nextFrame = frame + 1;
          // The block's end is capped at the data length, so the last frame may carry fewer than
          // blockLength bytes.
          kotlin.ranges.IntRange indices = v1.c.l0.a.b0(frame * blockLength, Math.min(length, nextFrame * blockLength));
          List block;
          // An empty range yields an empty block, and the frame then carries only its header.
          if (indices.isEmpty()) {
            block = java.util.Collections.emptyList();
          } else {
            byte[] slice = ArraysKt.copyOfRange(data, indices.getFirst(), indices.getEndInclusive().intValue() + 1);
            block = kotlin.collections.ArraysKt.asList(slice);
          }
          // header: frame number, total frames, block length
          byte[] prefix = ArraysKt.plus(ArraysKt.plus(ArraysKt.plus(header, ByteUtils.shortToBytes(frame)), ByteUtils.shortToBytes(framesCount)), ByteUtils.shortToBytes(block.size()));
          int offset = prefix.length;
          // Arrays.copyOf pads the header with zero bytes up to the full frame length; the loop
          // then overwrites that padding with the block bytes, starting right after the header.
          byte[] frameBytes = Arrays.copyOf(prefix, block.size() + offset);
          Iterator iterator = block.iterator();
          while (iterator.hasNext()) {
            frameBytes[offset] = ((Number) iterator.next()).byteValue();
            offset++;
          }
          buffer.add(new Frame.Buffer(new Frame.Number(frame), frameBytes, new Frame.Chunk(block.size())));
        }
        Flowable frames = Flowable.fromIterable(buffer);
        Flowable write = GattPeripheral.writeFrames(GattPeripheral.this, characteristicUuid, frames);
        // Only the last item of writeFrames counts; results for earlier frames are dropped.
        Single lastOrError = write.lastOrError();
        return CommonExtensionsKt.mapSome(lastOrError, ToDefaultResult.INSTANCE);
      }

      public WriteStringFrames() {
        super(1);
      }
    }
    // The log line with the full string is written when the caller subscribes, before the delayed
    // MTU read starts.
    Single doOnSubscribe = CommonExtensionsKt.flatMapSome(readMtuSize2(), (Function1) new WriteStringFrames()).doOnSubscribe(new Consumer() {
      @Override
      public void accept(Object disposable) {
        if (GattPeripheral.this.loggingEnabled) {
          Log.d(GattPeripheral.this.tag, MessageBuilder.start("setCharacteristicString: ").append(GattFormat.uuidName(characteristicUuid)).append(", value: ").append(value).toString());
        }
      }
    });
    return doOnSubscribe;
  }

  @Override
  public Observable<ServicesStateEvent> discoverServices() {
    final class DiscoverServicesRequest extends Lambda<Boolean> implements Function0<Boolean> {
      @Override
      public Boolean invoke() {
        BluetoothGatt bluetoothGatt = GattPeripheral.this.gatt;
        return bluetoothGatt.discoverServices();
      }

      public DiscoverServicesRequest() {
        super(0);
      }
    }
    Observable request = runGattOperation("discoverServices", new DiscoverServicesRequest()).andThen(this.servicesRelay);
    return CommonExtensionsKt.timeoutOnFirst(request, 16L, TimeUnit.SECONDS);
  }

  @Override
  public Flowable<Required<Frame.Chunk>> writeFile(UUID characteristicUuid, File value) {
    Single<Required<Integer>> mtuSize = readMtuSize2();
    final class WriteFileFrames extends Lambda<Flowable<Required<? extends Frame.Chunk>>> implements Function1<Integer, Flowable<Required<? extends Frame.Chunk>>> {
      @Override
      public Flowable<Required<? extends Frame.Chunk>> invoke(Integer o1) {
        int mtu = ((Number) o1).intValue();
        File file = value;
        Log.v("BufferFramesV2", "payloadToBufferFramesV2 mtu: " + mtu + " " + Thread.currentThread());
        // Data per frame here is mtu - 3 - 2, for example 18 bytes for mtu 23; the frame layout
        // itself comes from PayloadFrameReducer.
        int blockLength = mtu - 3 - 2;
        FileStreamCallable source = new FileStreamCallable(file, blockLength);
        PayloadFrameReducer reducer = new PayloadFrameReducer<>(blockLength, 65535, true);
        StreamCloser closer = new StreamCloser<>(true);
        Flowable generated = Flowable.generate(source, reducer, closer);
        Flowable write = GattPeripheral.writeFrames(GattPeripheral.this, characteristicUuid, generated);
        Flowable mapped = write.map(sent -> ((Required<Frame.Buffer>) sent).map(BufferFrameToValue.INSTANCE));
        return mapped;
      }

      public WriteFileFrames() {
        super(1);
      }
    }
    WriteFileFrames framesWriter = new WriteFileFrames();
    Flowable<Required<Integer>> mtuFlowable = mtuSize.toFlowable();
    FlowableOptionalMapper chooser = new FlowableOptionalMapper<>(framesWriter);
    int bufferSize = Flowable.bufferSize();
    // If the MTU read yields Missing, the write is skipped and Missing passed on, rather than
    // running with no MTU.
    Flowable flatMapped = mtuFlowable.flatMap(chooser, false, bufferSize, bufferSize);
    Consumer logSubscribe = new Consumer() {
      @Override
      public void accept(Object subscription) {
        if (GattPeripheral.this.loggingEnabled) {
          Log.d(GattPeripheral.this.tag, MessageBuilder.start("setCharacteristicFile: ").append(GattFormat.uuidName(characteristicUuid)).toString());
        }
      }
    };
    LongConsumer emptyLongConsumer = v1.c.i0.b.a.f;
    Action emptyAction = v1.c.i0.b.a.c;
    Flowable doOnSubscribe = flatMapped.doOnSubscribe(logSubscribe);
    return doOnSubscribe;
  }

  @Override
  public Observable<Integer> observeEnum(UUID characteristicUuid) {
    Observable map = observeCharacteristic2(characteristicUuid).map(RawValueReader.INSTANCE);
    return map;
  }

  @Override
  public Observable<String> readString(UUID characteristicUuid, boolean viaNotify) {
    Observable framesSource;
    if (viaNotify) {
      framesSource = observeCharacteristic2(characteristicUuid).timeout(3L, TimeUnit.SECONDS);
    } else {
      Flowable<Required<BluetoothGattCharacteristic>> read = readCharacteristic(characteristicUuid).toFlowable();
      // take(Long.MAX_VALUE) passes everything through; the read Single gives only one item
      // anyway.
      Flowable limited = read.take(Long.MAX_VALUE);
      framesSource = limited.toObservable().map(CharacteristicExtractor.INSTANCE);
    }
    Observable control = framesSource.map(FrameParser.INSTANCE).doOnEach(new Consumer() {
      @Override
      public void accept(Object notification) {
        if (GattPeripheral.this.loggingEnabled) {
          Log.d(GattPeripheral.this.tag, MessageBuilder.start("getCharacteristicString: ").append(GattFormat.uuidName(characteristicUuid)).append(" doOnEach ").append(notification).toString());
        }
      }
    });
    ArrayList seed = new ArrayList<>();
    v1.c.i0.b.a.p seedSupplier = new v1.c.i0.b.a.p<>(seed);
    // scanWith first emits the supplied seed, then the same list again after each FrameAccumulator
    // step.
    Observable scanned = control.scanWith(seedSupplier, FrameAccumulator.INSTANCE);
    // takeUntil passes on the first complete list and then stops, which also disposes the
    // notification or read subscription.
    Observable untilComplete = scanned.takeUntil(FrameCompletenessCheck.emptyCheck);
    // The filter drops the seed and partial lists, so at most one string is emitted: the joined
    // payload from PayloadJoiner.
    Observable filter = untilComplete.filter(FrameCompletenessCheck.nonEmptyCheck).map(PayloadJoiner.INSTANCE).doOnSubscribe(new Consumer() {
      @Override
      public void accept(Object disposable) {
        if (GattPeripheral.this.loggingEnabled) {
          Log.d(GattPeripheral.this.tag, MessageBuilder.start("getCharacteristicString: ").append(GattFormat.uuidName(characteristicUuid)).append(" doOnSubscribe").toString());
        }
      }
    });
    return filter;
  }

  @Override
  public Observable<String> observeString(UUID characteristicUuid) {
    // One plain string per notification, with no frame handling, unlike readString.
    Observable map = observeCharacteristic2(characteristicUuid).map(TextValueReader.INSTANCE);
    return map;
  }

  @Override
  public Single<Required<String>> readStringValue(UUID characteristicUuid) {
    // StringValueReader is given to mapSome over readCharacteristic, whose Single never fails,
    // because its errors already become Missing.
    return CommonExtensionsKt.mapSome(readCharacteristic(characteristicUuid), StringValueReader.INSTANCE);
  }

  @Override
  public Single<Required<Integer>> readIntValue(UUID characteristicUuid) {
    // Same as readStringValue, but the value is read through IntegerValueReader.
    return CommonExtensionsKt.mapSome(readCharacteristic(characteristicUuid), IntegerValueReader.INSTANCE);
  }

  @Override
  public Single<Required<GattStatus>> writeEnum(UUID characteristicUuid, int value) {
    // The int is written through CharacteristicIntWriter; the value also appears in the log label.
    return writeCharacteristicWith("enum: " + value, characteristicUuid, new CharacteristicIntWriter(value));
  }

  /**
   * Turns a platform call that returns true when it has started into a Completable. action runs on
   * each subscription, and a false result throws OperationFailedException. The Completable
   * completes when the call is accepted, not when it finishes: results arrive later on the relays,
   * so callers subscribe to a relay alongside it. name is used only in log lines.
   */
  public final <T> Completable runGattOperation(String name, Function0<Boolean> action) {
    Action operation = new Action() {
      @Override
      public final void run() throws OperationFailedException {
        if (GattPeripheral.this.loggingEnabled) {
          Log.v(GattPeripheral.this.tag, MessageBuilder.start("-> ").append(name).append(" (").append(Thread.currentThread()).append(')').toString());
        }
        // invoke runs on the subscribing thread, and each resubscription by retryWhen runs it
        // again.
        boolean isStarted = (Boolean) action.invoke();
        if (GattPeripheral.this.loggingEnabled) {
          Log.v(GattPeripheral.this.tag, MessageBuilder.start("<- ").append(isStarted ? "⏳" : "❌").append(' ').append(name).append(" (").append(Thread.currentThread()).append(')').toString());
        }
        if (!isStarted) {
          throw OperationFailedException.INSTANCE;
        }
      }
    };
    Observable observable = Completable.fromAction(operation).toObservable();
    // A call the stack refuses (OperationFailed, e.g. while another GATT call is running) is tried
    // again by SchedulerHolder.throttleRetry: up to 5 times, 300 ms apart.
    Observable subscribed = observable.retryWhen(SchedulerHolder.throttleRetry);
    // fromAction emits no items, so only completion or the final error comes out.
    Completable completable = subscribed.ignoreElements();
    return completable;
  }

  /**
   * Returns the notifications for one UUID. mergeWith subscribes to the changedRelay part first,
   * so notifications are already being listened for when the enable steps run. The register part
   * runs two BleNotificationEnabler steps in order. Success yields Present, which
   * NotificationMapper turns into a stream that never ends; any failure, or an unknown UUID,
   * becomes Missing, which makes the whole stream fail with Peripheral.Unavailable. Otherwise the
   * stream never completes on its own.
   */
  public final Observable<BluetoothGattCharacteristic> observeCharacteristic2(UUID characteristicUuid) {
    PublishRelay<CharacteristicChanged> relay = this.changedRelay;
    ChangedUuidFilter uuidFilter = new ChangedUuidFilter<>(characteristicUuid);
    Observable onCharacteristicChanged = relay.filter(uuidFilter).map(ChangedCharacteristicExtractor.INSTANCE);
    // Like the other paths, an unknown UUID yields Missing without any GATT request.
    BluetoothGattCharacteristic characteristic = this.characteristicsByUuid.get(characteristicUuid);
    Single register;
    if (characteristic == null) {
      register = Single.just(Required.Missing.INSTANCE);
    } else {
      // Step 1 (argument 1) must complete before step 2 (argument 0) starts, because andThen
      // subscribes to the second Completable only after the first completes.
      Completable first = runGattOperation(MessageBuilder.start("setNotifyToStateChanges: ").append(GattFormat.uuidName(characteristicUuid)).append(" (step 1 of 2)").toString(), new BleNotificationEnabler(1, this, characteristic));
      Completable second = runGattOperation(MessageBuilder.start("setNotifyToStateChanges: ").append(GattFormat.uuidName(characteristicUuid)).append(" (step 2 of 2)").toString(), new BleNotificationEnabler(0, this, characteristic));
      Completable both = first.andThen(second);
      // The Present carries only the UUID; NotificationMapper checks only whether the result is
      // Present.
      Required.Present present = new Required.Present<>(characteristic.getUuid());
      // onErrorReturnItem turns a refusal from either step, after runGattOperation's retries, into
      // Missing; NotifyLogger runs when the Single is subscribed.
      register = both.andThen(Single.<Required>just(present)).onErrorReturnItem(Required.Missing.INSTANCE).doOnSubscribe(new NotifyLogger<>(this, characteristicUuid));
    }
    Observable switchMap = onCharacteristicChanged.mergeWith(register.flatMapObservable(NotificationMapper.INSTANCE));
    return switchMap;
  }

  /**
   * Reads one characteristic and never fails. An unknown UUID, a non-success status, a 14-second
   * timeout or a refused request all give Missing; only a successful read gives Present with the
   * characteristic.
   */
  public final Single<Required<BluetoothGattCharacteristic>> readCharacteristic(UUID characteristicUuid) {
    BluetoothGattCharacteristic characteristic = this.characteristicsByUuid.get(characteristicUuid);
    Single result;
    if (characteristic != null) {
      final class ReadRequest extends Lambda<Boolean> implements Function0<Boolean> {
        @Override
        public Boolean invoke() {
          BluetoothGatt bluetoothGatt = GattPeripheral.this.gatt;
          return bluetoothGatt.readCharacteristic(characteristic);
        }

        public ReadRequest() {
          super(0);
        }
      }
      Completable request = runGattOperation(MessageBuilder.start("read: ").append(GattFormat.uuidName(characteristicUuid)).toString(), new ReadRequest());
      // readRelay comes first in mergeWith, so the relay is subscribed before the read request
      // runs and a quick callback is not missed. The request Completable adds no items, and
      // firstOrError takes the first result for this UUID and then drops the relay subscription.
      result = this.readRelay.mergeWith(request).filter(new ReadResultUuidFilter<>(characteristicUuid)).map(new Function() {
        @Override
        public Object apply(Object o1) {
          GattReadResult readResult = (GattReadResult) o1;
          Required required;
          if (readResult.status.isSuccess()) {
            required = new Required.Present<>(readResult.characteristic);
          } else {
            if (GattPeripheral.this.loggingEnabled) {
              Log.w(GattPeripheral.this.tag, MessageBuilder.start("read: ").append(GattFormat.uuidName(characteristicUuid)).append(" status: ").append(GattFormat.statusCode(readResult.status)).toString());
            }
            required = Required.Missing.INSTANCE;
          }
          return required;
        }
      }).firstOrError().timeout(14L, TimeUnit.SECONDS).doOnError(new Consumer() {
        @Override
        public void accept(Object o1) {
          Throwable error = (Throwable) o1;
          if (GattPeripheral.this.loggingEnabled) {
            Log.w(GattPeripheral.this.tag, MessageBuilder.start("read: ").append(GattFormat.uuidName(characteristicUuid)).toString(), error);
          }
        }
      }).onErrorReturnItem(Required.Missing.INSTANCE);
    } else {
      if (this.loggingEnabled) {
        Log.w(this.tag, MessageBuilder.start("read: ").append(GattFormat.uuidName(characteristicUuid)).append(" characteristic == null").toString());
      }
      Single missing = Single.just(Required.Missing.INSTANCE);
      result = missing;
    }
    return result;
  }

  /**
   * Reads the MTU from CharacteristicNames.AuthorizationService.readMtuSize as an int through
   * ReadIntValue. The read is subscribed only after a 1000 ms timer on the computation scheduler
   * fires, so each writeString or writeFile starts at least one second after it is subscribed.
   */
  public Single<Required<Integer>> readMtuSize2() {
    UUID characteristicUuid = CharacteristicNames.AuthorizationService.readMtuSize;
    Single mtu = CommonExtensionsKt.mapSome(readCharacteristic(characteristicUuid), ReadIntValue.INSTANCE);
    Observable delay = Observable.timer(1000L, TimeUnit.MILLISECONDS, Schedulers.computation());
    Single delayed = mtu.delaySubscription(delay);
    return delayed;
  }

  /**
   * Writes one characteristic. The write function sets the value inside the request, so each retry
   * by runGattOperation sets it again just before writeCharacteristic. The Single gives Missing
   * only when the UUID is unknown. A matched result of any status, a 12-second timeout or a
   * refused request all give Present with GattStatus(0), and failures are only logged.
   */
  public final Single<Required<GattStatus>> writeCharacteristicWith(String suffix, UUID characteristicUuid, Function1<? super BluetoothGattCharacteristic, Unit> write) {
    BluetoothGattCharacteristic characteristic = this.characteristicsByUuid.get(characteristicUuid);
    Single single;
    if (characteristic != null) {
      final class WriteRequest extends Lambda<Boolean> implements Function0<Boolean> {
        @Override
        public Boolean invoke() {
          // The value must be set before writeCharacteristic, which sends the value the
          // characteristic holds at that moment.
          write.invoke(characteristic);
          BluetoothGatt bluetoothGatt = GattPeripheral.this.gatt;
          return bluetoothGatt.writeCharacteristic(characteristic);
        }

        public WriteRequest() {
          super(0);
        }
      }
      Completable request = runGattOperation(MessageBuilder.start("write: ").append(GattFormat.uuidName(characteristicUuid)).append(' ').append(suffix).toString(), new WriteRequest());
      // writeRelay is subscribed before the request runs, as in readCharacteristic, so a quick
      // write callback is not missed.
      single = this.writeRelay.mergeWith(request).filter(new WriteResultUuidFilter<>(characteristicUuid)).map(new Function() {
        @Override
        public Object apply(Object o1) {
          GattWriteResult writeResult = (GattWriteResult) o1;
          if (!writeResult.status.isSuccess()) {
            if (GattPeripheral.this.loggingEnabled) {
              Log.w(GattPeripheral.this.tag, MessageBuilder.start("write: ").append(GattFormat.uuidName(characteristicUuid)).append(" status: ").append(GattFormat.statusCode(writeResult.status)).append(" (ignored)").toString());
            }
          }
          return new Required.Present<>(new GattStatus(0));
        }
      }).firstOrError().timeout(12L, TimeUnit.SECONDS).doOnError(new Consumer() {
        @Override
        public void accept(Object o1) {
          Throwable error = (Throwable) o1;
          if (GattPeripheral.this.loggingEnabled) {
            Log.w(GattPeripheral.this.tag, MessageBuilder.start("write: ").append(GattFormat.uuidName(characteristicUuid)).append(" (ignored)").toString(), error);
          }
        }
      }).onErrorReturnItem(new Required.Present<>(new GattStatus(0)));
    } else {
      if (this.loggingEnabled) {
        Log.w(this.tag, MessageBuilder.start("write: ").append(GattFormat.uuidName(characteristicUuid)).append(" characteristic == null").toString());
      }
      Single missing = Single.just(Required.Missing.INSTANCE);
      single = missing;
    }
    return single;
  }
}
