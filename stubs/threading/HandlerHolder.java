// Stand-in for a holder of a Handler (AndroidX HandlerCompat).
package threading;

public class HandlerHolder {
    public Object handler;
}
