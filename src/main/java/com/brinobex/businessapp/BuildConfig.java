package com.brinobex.businessapp;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.brinobex.businessapp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR_sdk = "prodMinSdk";
  public static final boolean DEVELOP_ENDPOINT = false;
  public static final String FLAVOR_endpoint = "prodBackend";
  public static final String FLAVOR = "prodMinSdkProdBackend";
}
