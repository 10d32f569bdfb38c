// Stand-in for ZXing's Reader.
package k5;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;

import codec.image.BinaryImage;

import java.util.Map;

/** Decodes one kind of code from an image. */
public interface Reader {
    Result decode(BinaryImage image, Map hints) throws NotFoundException, ChecksumException, FormatException;

    void reset();
}
