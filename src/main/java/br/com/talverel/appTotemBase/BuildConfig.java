package br.com.talverel.appTotemBase;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "br.com.talverel.navtotemr2";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "competidor";
  public static final int VERSION_CODE = 227;
  public static final String VERSION_NAME = "1.227.M-CMP";
}
