/*
 * Compile-time constants for a debug switch, a package name and a build type.
 */
package scale.protocol;

public final class SdkConfig
{
  public static final boolean DEBUG = false;
  public static final String PACKAGE = "com.ehe.etlasdk";
  public static final String BUILD_TYPE = "release";
}
