// Stand-in for ZXing's datamatrix.decoder.Decoder (hands on to com.google.zxing:core).
package codec.datamatrix;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;

import app.imaging.BitMatrix;
import app.imaging.DecoderResult;

/** Reads the codewords of a sampled Data Matrix symbol and decodes them, through ZXing's Data Matrix decoder. */
public final class Decoder {
    public final com.google.zxing.datamatrix.decoder.Decoder decoder = new com.google.zxing.datamatrix.decoder.Decoder();

    /** kind is the merged-class tag (only 0 is used). */
    public Decoder(int kind) {
    }

    public DecoderResult decode(BitMatrix bits) throws ChecksumException, FormatException {
        com.google.zxing.common.DecoderResult result = decoder.decode(bits.toZxing());
        return new DecoderResult(result.getText(), result.getRawBytes(), result.getByteSegments(), result.getECLevel());
    }
}
