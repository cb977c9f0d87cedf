/*
 * Record of a vehicle make and model with its editions. Each edition has a battery capacity,
 * options and sockets, and options carry their own sockets. A socket has a type plus AC and DC
 * ratings of voltage and current, with a phase count for AC only.
 */
package com.brinobex.data.backend.model;

public class VehicleBackendEntity {

  public int id;

  public String make;

  public String model;

  public Edition[] editions;

  public static class Edition {

    public int id;
    public String name;
    public double batteryCapacity;
    public Option[] options;
    public Socket[] sockets;
  }

  public static class Option {

    public int id;
    public String name;
    public Socket[] sockets;
  }


  public static class Socket {

    public String type;
    public AC AC;
    public DC DC;

    @Override
    public String toString() {
      final StringBuilder sb = new StringBuilder("Socket{");
      sb.append("type='").append(type).append('\'');
      // DC has no toString of its own, so it prints as the default class name and hash.
      sb.append(", AC=").append(AC);
      sb.append(", DC=").append(DC);
      sb.append('}');
      return sb.toString();
    }
  }

  public static class DC {

    public int voltage;
    public int current;
  }

  public static class AC {

    public int voltage;
    public int current;
    public int phases;

    @Override
    public String toString() {
      final StringBuilder sb = new StringBuilder("AC{");
      sb.append("voltage=").append(voltage);
      sb.append(", current=").append(current);
      sb.append(", phases=").append(phases);
      sb.append('}');
      return sb.toString();
    }
  }
}
