/*
 * Exposes, as a string constant, a custom permission name built from this application's package
 * name.
 */
package com.peltarix.meishiyiyun.hospitalapp;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.peltarix.meishiyiyun.hospitalapp.permission.JPUSH_MESSAGE";
  }
}
