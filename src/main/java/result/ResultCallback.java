package result;

/** Marker for the holders of an activity-result request. */
public interface ResultCallback {
}
