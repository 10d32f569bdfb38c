// Stands in for androidx.lifecycle.ViewModel (R8-renamed).
package androidx.lifecycle;

public abstract class a_2 {
}
