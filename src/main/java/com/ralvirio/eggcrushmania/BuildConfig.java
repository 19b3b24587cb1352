package com.ralvirio.eggcrushmania;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
