/*
 * Reads the device brand, model and Android release string from android.os.Build on each call.
 */
package scale.protocol;

public class BuildInfo {
    public String getBrand() {
        return android.os.Build.BRAND;
    }
    public String getModel() { return android.os.Build.MODEL; }
    public String getRelease() { return android.os.Build.VERSION.RELEASE; }
}
