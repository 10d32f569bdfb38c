package constants;

/** What the splash's device checks look for. */
public final class RootLists {
    private RootLists() {
    }

    /** Root-manager apps. */
    public static final String[] rootIndicators = {
            "com.noshufou.android.su", "eu.chainfire.supersu", "com.koushikdutta.superuser",
            "com.thirdparty.superuser", "com.yellowes.su", "com.topjohnwu.magisk", "me.weishu.kernelsu"};

    /** Apps that hide root or patch other apps. */
    public static final String[] extraRootIndicators = {
            "com.devadvance.rootcloak", "com.devadvance.rootcloakplus", "de.robv.android.xposed.installer",
            "com.saurik.substrate", "com.amphoras.hidemyroot", "com.formyhm.hideroot",
            "com.koushikdutta.rommanager", "com.dimonvideo.luckypatcher", "com.chelpus.lackypatch"};

    /** System mount points that must not be writable. */
    public static final String[] systemPaths = {
            "/system", "/system/bin", "/system/sbin", "/system/xbin", "/vendor/bin", "/sbin", "/etc"};

    /** Directories (with a trailing "/") where a root binary is looked for, the PATH's included. */
    public static String[] binaryPaths() {
        java.util.LinkedHashSet<String> paths = new java.util.LinkedHashSet<>(java.util.Arrays.asList(
                "/data/local/", "/data/local/bin/", "/data/local/xbin/", "/sbin/", "/su/bin/", "/system/bin/",
                "/system/bin/.ext/", "/system/bin/failsafe/", "/system/sd/xbin/", "/system/xbin/", "/cache/", "/data/", "/dev/"));
        String path = System.getenv("PATH");
        if (path != null) {
            for (String dir : path.split(":")) {
                if (!dir.isEmpty()) paths.add(dir.endsWith("/") ? dir : dir + "/");
            }
        }
        return paths.toArray(new String[0]);
    }
}
