/*
 * Returns the Kotlin runtime version, or null when Kotlin classes are absent from the app.
 */
package lib.version;

public abstract class SdkVersionUtils {
  public static String getSdkVersion() {
    try {
      return kotlin.KotlinVersion.CURRENT.toString();
    } catch (NoClassDefFoundError e) {
      return null;
    }
  }
}
