// Stand-in for a library completion-callback type that CompatHelper implements (marker).
package callbacks;

public interface CompletionListener {
}
