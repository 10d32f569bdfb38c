package callbacks;

/** Told when new Wi-Fi scan results are available. */
public interface ScanCallbacks {
    void updateScanResults();
}
