package renralio.edumagzine.com.k11SamanyaHindiUPP2;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "renralio.edumagzine.com.k11SamanyaHindiUPP2";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.0";
  public static final int VERSION_CODE = 4;
}
