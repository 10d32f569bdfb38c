// Stand-in for ZXing's NotFoundException.
package k5;

/** No code was found in the image. One shared instance, without a stack trace. */
public final class NotFoundException extends Exception {
    public static final NotFoundException INSTANCE = new NotFoundException();

    private NotFoundException() {
        super(null, null, false, false);
    }
}
