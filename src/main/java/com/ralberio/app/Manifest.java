/*
 * Holds the C2D_MESSAGE permission name as a compile-time string constant.
 */
package com.ralberio.app;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.ralberio.app.iv.permission.C2D_MESSAGE";
  }
}
