package de.teltanix.projects.customer.insiders.smartcapture.sdk;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "de.teltanix.projects.customer.insiders.smartcapture.sdk";
  /**
   * @deprecated For the library package name use LIBRARY_PACKAGE_NAME
   */
  @Deprecated
  public static final String APPLICATION_ID = "de.teltanix.projects.customer.insiders.smartcapture.sdk";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "insiders";
  public static final int VERSION_CODE = 267;
  public static final String VERSION_NAME = "8.2.11-release3.3+2";
}
