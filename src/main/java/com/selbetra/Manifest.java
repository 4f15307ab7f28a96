package com.selbetra;

public final class Manifest 
{
  public static final class permission 
  {
    /**
     * Custom permission names, each prefixed with the package name com.selbetra.
     */
    public static final String C2D_MESSAGE = "com.selbetra.permission.C2D_MESSAGE";

    public static final String MAPS_RECEIVE = "com.selbetra.permission.MAPS_RECEIVE";
  }
}
