package com.velvoro.velvoro;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  /**
   * Permission name constants for this package.
   */
  public final static class permission {
    public final static String C2D_MESSAGE="com.velvoro.velvoro.permission.C2D_MESSAGE";
  }
}
