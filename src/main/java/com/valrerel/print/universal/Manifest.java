package com.valrerel.print.universal;

/**
 * Automaticly generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    /**
     * This name must match the permission declared in the app manifest.
     */
    public static final String universal="getui.permission.GetuiService.com.sunday.print.universal";
  }
}
