package app.ble.gatt;

import java.util.Arrays;

/**
 * The pieces of a multi-packet transfer: each Buffer is one packet as written to a characteristic
 * (its number, its bytes with the header, and the size of the payload it carries), Chunk is that
 * payload size, and Ack is the device's answer to one written packet.
 */
public final class Frame {

  private Frame() {
  }

  /** Position of a packet in its transfer. */
  public static final class Number {
    public final int value;

    public Number(int value) {
      this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
      return this == obj || (obj instanceof Number && this.value == ((Number) obj).value);
    }

    @Override
    public int hashCode() {
      return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
      return "FrameNumber(value=" + this.value + ")";
    }
  }

  /** Number of payload bytes a packet carries (0 for the closing packet of a file). */
  public static final class Chunk {
    public final int size;

    public Chunk(int size) {
      this.size = size;
    }

    @Override
    public boolean equals(Object obj) {
      return this == obj || (obj instanceof Chunk && this.size == ((Chunk) obj).size);
    }

    @Override
    public int hashCode() {
      return Integer.hashCode(this.size);
    }

    @Override
    public String toString() {
      return "PayloadSize(value=" + this.size + ")";
    }
  }

  /** One packet ready to be written; name labels it in the logs. */
  public static final class Buffer {
    public final Number number;
    public final byte[] bytes;
    public final Chunk chunk;
    public final String name;

    public Buffer(Number number, byte[] bytes, Chunk chunk) {
      this.number = number;
      this.bytes = bytes;
      this.chunk = chunk;
      this.name = "#" + number.value + " (" + chunk.size + " bytes)";
    }

    @Override
    public String toString() {
      return "BufferFrame(frameNumber=" + this.number.value + ", bytes=" + Arrays.toString(this.bytes) + ", payloadSize=" + this.chunk.size + ")";
    }
  }

  /** The answer to one written packet; status 0 is success. */
  public static final class Ack {
    public final int status;

    public Ack(int status) {
      this.status = status;
    }

    @Override
    public boolean equals(Object obj) {
      return this == obj || (obj instanceof Ack && this.status == ((Ack) obj).status);
    }

    @Override
    public int hashCode() {
      return Integer.hashCode(this.status);
    }

    @Override
    public String toString() {
      return "Ack(status=" + this.status + ")";
    }
  }
}
