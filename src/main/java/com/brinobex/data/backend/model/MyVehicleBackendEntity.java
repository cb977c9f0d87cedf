/*
 * Record of one vehicle with an id, a name, its make and model, an edition with battery capacity,
 * and an array of options, each an id and a name.
 */
package com.brinobex.data.backend.model;

public class MyVehicleBackendEntity {

  public long id;
  public Edition edition;
  public MakeAndModel makeAndModel;
  public Option[] options;
  public String name;

  public static class MakeAndModel {
    public int id;
    public String make;
    public String model;
  }

  public static class Edition {
    public int id;
    public String description;
    public double batteryCapacity;
  }

  public static class Option {
    public int id;
    public String name;
  }
}
