// Stand-in for ZXing's common.DecoderResult.
package app.imaging;

import java.util.List;

/** What a symbol decoder read: the text, the raw codewords and, when known, the byte segments and error-correction level. */
public class DecoderResult {
    public final String text;
    public final byte[] rawBytes;
    public final List<byte[]> byteSegments;
    public final String ecLevel;

    public DecoderResult(String text, byte[] rawBytes, List<byte[]> byteSegments, String ecLevel) {
        this.text = text;
        this.rawBytes = rawBytes;
        this.byteSegments = byteSegments;
        this.ecLevel = ecLevel;
    }
}
