package com.obvifen.dota.baidu91;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
