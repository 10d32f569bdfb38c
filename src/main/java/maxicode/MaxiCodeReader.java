/*
 * Decodes a MaxiCode from a binarized image that holds only the symbol. decode finds the bounding
 * box of all dark pixels and samples a 30 by 33 hexagonal module grid inside it.
 * BitMatrixParser.BIT_POSITIONS then maps those modules to 144 six-bit codewords. After the
 * primary and secondary messages are error-corrected, the mode in the first codeword selects how
 * StreamParser turns the bytes into text.
 */
package maxicode;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Map;

import k4.BitMatrixParser;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import k5.NotFoundException;
import k5.Reader;
import k5.Result;
import com.google.zxing.ResultMetadataType;
import k5.ResultPoint;

import codec.image.BinaryImage;

import app.imaging.BitMatrix;

import app.download.CompatHelper;

import w2.StreamParser;

/**
 * This implementation can detect and decode a MaxiCode in an image.
 *
 */
public final class MaxiCodeReader implements Reader {

	/**
	 * Shared zero-length array used as the result points, since this path locates no corners.
	 */
	public static final ResultPoint[] EMPTY_POINTS = new ResultPoint[0];

	public final CompatHelper decoder = new CompatHelper(26);

	/**
	 * Locates and decodes a MaxiCode in an image.
	 *
	 * @return the decoded result
	 * @throws NotFoundException if a MaxiCode cannot be found
	 * @throws FormatException if a MaxiCode cannot be decoded
	 * @throws ChecksumException if error correction fails
	 */
	@Override
	public final Result decode(BinaryImage image, Map hints) throws NotFoundException, ChecksumException, FormatException {

		// Only the presence of the hint key matters; its value is never read, and a call without
		// it is rejected as not found.
		if (hints == null || !hints.containsKey(DecodeHintType.PURE_BARCODE)) {
			throw NotFoundException.INSTANCE;
		} else {
			BitMatrix bMatrix = image.getBlackMatrix();

			int left = bMatrix.width;
			int right = -1;
			int top = bMatrix.height;
			int bottom = -1;

			// Each int packs 32 pixels and each row has rowSize ints; x walks rows here, so it
			// sets top and bottom.
			for (int x = 0; x < bMatrix.height; x++) {
				for (int i = 0; i < bMatrix.rowSize; i++) {
					int bits = bMatrix.bits[bMatrix.rowSize * x + i];
					if (bits != 0) {
						if (x < top) {
							top = x;
						}
						if (x > bottom) {
							bottom = x;
						}
						// The lowest set bit is searched only when this word starts left of the
						// current edge. For example, bits 0b1100 in word 1 gives bit 2 and a left
						// of 34.
						if ((i << 5) < left) {
							int bit = 0;
							// Shifting left by 31 - bit keeps bits 0 to bit, so the loop stops at
							// the lowest set bit; bits is nonzero here, so it does stop.
							for (; bits << 31 - bit == 0; bit++) {
							}
							if ((i << 5) + bit < left) {
								left = (i << 5) + bit;
							}
						}
						if ((i << 5) + 31 > right) {
							int bit = 31;
							// Mirrors the left search from bit 31 down; for 0b1100 in word 1 it
							// stops at bit 3, giving a right of 35.
							for (; bits >>> bit == 0; --bit) {
							}
							if ((i << 5) + bit > right) {
								right = (i << 5) + bit;
							}
						}
					}
				}
			}

			int[] rectangle = null;
			if (right >= left && bottom >= top) {
				rectangle = new int[]{left, top, right - left + 1, bottom - top + 1};
			}

			int[] enclosingRectangle = rectangle;
			if (enclosingRectangle == null) {
				throw NotFoundException.INSTANCE;
			}
			int left1 = enclosingRectangle[0];
			int top1 = enclosingRectangle[1];
			int width = enclosingRectangle[2];
			int height = enclosingRectangle[3];

			// 30 x 33 module grid, one int per row
			int[] bits1 = new int[33];

			for (int y = 0; y < 33; y++) {
				// Samples each row at its vertical centre; with height 66, row 0 reads pixel row
				// top + 1 and row 1 reads top + 3.
				int yOffset = top1 + (y * height + height / 2) / 33;

				for (int x1 = 0; x1 < 30; x1++) {
					// Odd rows shift half a module right to follow the hexagonal layout; with
					// width 60, column 0 reads left + 1 on even rows and left + 2 on odd rows.
					int xOffset = left1 + (x1 * width + width / 2 + (y & 1) * width / 2) / 30;

					if (bMatrix.get(xOffset, yOffset)) {
						int index = y * 1 + x1 / 32;
						bits1[index] = 1 << (x1 & 31) | bits1[index];
					}
				}
			}

			byte[] codewords = new byte[144];
			for (int row = 0; row < 33; ++row) {
				int[] bitnrRow = BitMatrixParser.BIT_POSITIONS[row];

				for (int col = 0; col < 30; ++col) {
					int bit = bitnrRow[col];
					if (bit >= 0 && (bits1[1 * row + col / 32] >>> (col & 31) & 1) != 0) {
						// Negative positions mark modules in no codeword; bit n sets bit 5 - n % 6
						// of codeword n / 6, so bit 7 adds 16 to codeword 1.
						codewords[bit / 6] = (byte) (codewords[bit / 6] | (byte) (1 << 5 - bit % 6));
					}
				}
			}

			// The primary message is corrected first because the mode is read from its first
			// codeword.
			decoder.correctErrors(codewords, 0, 10, 10, 0);

			int mode = codewords[0] & 0xF;
			int length;

			// Modes 2 to 4 and mode 5 split the 124 codewords from index 20 as 84 plus 40 or as 68
			// plus 56; any other mode is rejected.
			if (mode != 2 && mode != 3 && mode != 4) {
				if (mode != 5) {
					throw FormatException.getFormatInstance();
				}
				decoder.correctErrors(codewords, 20, 68, 56, 1);
				decoder.correctErrors(codewords, 20, 68, 56, 2);
				length = 78;
			} else {
				decoder.correctErrors(codewords, 20, 84, 40, 1);
				decoder.correctErrors(codewords, 20, 84, 40, 2);
				length = 94;
			}

			// Holds the 10 primary data codewords and then the secondary data, skipping codewords
			// 10 to 19, so 94 = 10 + 84 and 78 = 10 + 68.
			byte[] decodedBytes = new byte[length];
			// primary message
			System.arraycopy(codewords, 0, decodedBytes, 0, 10);

			// secondary message
			System.arraycopy(codewords, 20, decodedBytes, 10, length - 10);

			StringBuilder stringBuilder = new StringBuilder(144);

			switch (mode) {
				case 2:
				case 3:
					// Mode 2 formats a numeric postcode zero-padded to the length stored in the
					// message. Mode 3 builds six characters from the first character set.
					// A stored postcode length above 10 cannot be a valid mode 2 message.
					if (mode == 2 && StreamParser.readValue(decodedBytes, new byte[]{39, 40, 41, 42, 31, 32}) > 10) {
						throw FormatException.getFormatInstance();
					}
					// In mode 2 the pattern has as many zeros as the stored length, so a length of
					// 5 formats 1234 as 01234; mode 3 makes six reads into the first character
					// set.
					String postcode = mode == 2 ? new DecimalFormat("0000000000".substring(0, StreamParser.readValue(decodedBytes, new byte[]{39, 40, 41, 42, 31, 32}))).format(StreamParser.readValue(decodedBytes, new byte[]{33, 34, 35, 36, 25, 26, 27, 28, 29, 30, 19, 20, 21, 22, 23, 24, 13, 14, 15, 16, 17, 18, 7, 8, 9, 10, 11, 12, 1, 2})) : new String(new char[]{StreamParser.CHAR_SETS[0].charAt(StreamParser.readValue(decodedBytes, new byte[]{39, 40, 41, 42, 31, 32})), StreamParser.CHAR_SETS[0].charAt(StreamParser.readValue(decodedBytes, new byte[]{33, 34, 35, 36, 25, 26})), StreamParser.CHAR_SETS[0].charAt(StreamParser.readValue(decodedBytes, new byte[]{27, 28, 29, 30, 19, 20})), StreamParser.CHAR_SETS[0].charAt(StreamParser.readValue(decodedBytes, new byte[]{21, 22, 23, 24, 13, 14})), StreamParser.CHAR_SETS[0].charAt(StreamParser.readValue(decodedBytes, new byte[]{15, 16, 17, 18, 7, 8})), StreamParser.CHAR_SETS[0].charAt(StreamParser.readValue(decodedBytes, new byte[]{9, 10, 11, 12, 1, 2}))});
					NumberFormat threeDigits = new DecimalFormat("000");
					// Country and service are zero-padded to three digits, so 1 becomes 001.
					String country = threeDigits.format(StreamParser.readValue(decodedBytes, new byte[]{53, 54, 43, 44, 45, 46, 47, 48, 37, 38}));
					String service = threeDigits.format(StreamParser.readValue(decodedBytes, new byte[]{55, 56, 57, 58, 59, 60, 49, 50, 51, 52}));
					stringBuilder.append(StreamParser.readSegment(10, decodedBytes, 84));
					// After the seven-character header, the fields go in past the two characters
					// that follow it; otherwise they lead the text, each ended by a group
					// separator.
					if (stringBuilder.toString().startsWith("[)>\u001E01\u001D")) {
						stringBuilder.insert(9, postcode + "\u001D" + country + "\u001D" + service + "\u001D");
					} else {
						stringBuilder.insert(0, postcode + "\u001D" + country + "\u001D" + service + "\u001D");
					}
					break;
				case 4:
					// 93 and 77 are each the last index of decodedBytes for that mode.
					stringBuilder.append(StreamParser.readSegment(1, decodedBytes, 93));
					break;
				case 5:
					stringBuilder.append(StreamParser.readSegment(1, decodedBytes, 77));
			}

			String resultString = stringBuilder.toString();

			// The mode number is reported as the error-correction level metadata.
			String ecLevel = String.valueOf(mode);
			Result result =
					new Result(resultString, decodedBytes, EMPTY_POINTS, BarcodeFormat.MAXICODE);
			if (ecLevel != null) {
				result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
			}
			return result;
		}
	}

	@Override
	public final void reset() {
	}
}
