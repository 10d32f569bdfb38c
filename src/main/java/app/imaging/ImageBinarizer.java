/*
 * Turns a LuminanceSource into black and white bits, either as a whole BitMatrix or as one
 * BitArray row. Sources of at least 40 pixels on each side use a local threshold: one level is
 * computed for each 8x8 block, and each block is compared with the mean level of the 5x5 blocks
 * around it. Smaller sources, and getBlackRow, use a single black point that computeThreshold
 * finds from a 32-bucket histogram. The matrix is cached after the first success, while the
 * luminances buffer and the buckets array are reused by every call on one instance, so calls on
 * the same instance must not overlap.
 */
package app.imaging;

import app.binarizer.Binarizer;

import app.barcode.LuminanceSource;
import k5.NotFoundException;

public final class ImageBinarizer extends Binarizer {

    /**
     * Shared zero-length start value, so the first call always grows luminances to the source
     * width.
     */
    public static final byte[] EMPTY_BYTES = new byte[0];
    /**
     * Set by the first successful getBlackMatrix call and returned as is afterwards; a thrown
     * NotFoundException leaves it null.
     */
    public BitMatrix cachedMatrix;
    public byte[] luminances = EMPTY_BYTES;
    /**
     * Histogram in which bucket i counts luminances 8*i to 8*i+7, that is, the value shifted right
     * by 3.
     */
    public final int[] buckets = new int[32];

    /**
     * Picks a black point by finding the histogram's two strongest peaks and the best valley
     * between them, then returns that valley's bucket index times 8.
     */
    public static int computeThreshold(int[] buckets) throws NotFoundException {
        // Find the tallest mode in the histogram
        int maxModePoint = 0;
        int maxModeVal = 0;
        int maxBucketCount = 0;
        // maxModeVal and maxBucketCount both end up holding the tallest count; on a tie the lowest
        // index is kept.
        for (int i = 0; i < buckets.length; i++) {
            if (buckets[i] > maxModeVal) {
                maxModeVal = buckets[i];
                maxModePoint = i;
            }
            if (buckets[i] > maxBucketCount) {
                maxBucketCount = buckets[i];
            }
        }

        // Find the second mode, weighted by its squared distance from the first
        int secondModePoint = 0;
        int max = 0;
        // Each count is weighted by its squared distance from the tallest peak, so a smaller but
        // distant peak can outrank a tall neighbour, and the tallest peak itself scores zero.
        for (int i = 0; i < buckets.length; i++) {
            int radius = maxModePoint - i;
            int value = buckets[i] * radius * radius;
            if (value > max) {
                secondModePoint = i;
                max =  value;
            }
        }

        // Ensure n1 is the smaller value.
        int n1, n2;
        if (maxModePoint <= secondModePoint) {
            n1 = maxModePoint;
            n2 = secondModePoint;
        } else {
            n1 = secondModePoint;
            n2 = maxModePoint;
        }

        // Ensure the two modes are far enough apart
        if (n2 - n1 <= buckets.length / 16) {
            throw NotFoundException.INSTANCE;
        }

        // Find the best valley between them
        int bestValley = n2 - 1;
        int bestValleyScore = -1;
        // A bucket between the peaks scores higher when its count is low, when it is far from the
        // lower peak and when it is not too close to the upper one; the starting score of -1 lets
        // the first bucket win. Peaks at 4 and 28, for example, search buckets 27 down to 5.
        for (int i = n2 - 1; i > n1; i--) {
            int fromFirst = i - n1;
            int valley = fromFirst * fromFirst * (maxBucketCount - buckets[i]) * (n2 - i);
            if (valley > bestValleyScore) {
                bestValley = i;
                bestValleyScore = valley;
            }
        }

        // Converts the bucket index back to a luminance, so bucket 16 gives 128.
        return bestValley << 3;
    }

    @Override
    public final BitMatrix getBlackMatrix() throws NotFoundException {
        if (cachedMatrix != null) {
            return cachedMatrix;
        }

        LuminanceSource imageLuminanceSource = source;
        int height, width;
        width = imageLuminanceSource.width;
        height = imageLuminanceSource.height;

        BitMatrix matrix;
        // Forty pixels give at least five blocks on each axis, which the 5x5 averaging window
        // below needs.
        if (width >= 40 && height >= 40) {
            byte[] bytes = imageLuminanceSource.getMatrix();

            int blockCountVertical = height >> 3;
            int blockCountHorizontal = width >> 3;

            // Rounds the block count up so that a partial last column of pixels still gets a
            // block; a width of 45 gives 6 blocks.
            if ((width & 0x07) != 0) {
                blockCountHorizontal++;
            }
            if ((height & 0x07) != 0) {
                blockCountVertical++;
            }

            // One threshold value per 8x8 block.
            int[][] localValues = new int[blockCountVertical][blockCountHorizontal];
            // Block origins are clamped to these limits, so the last block overlaps its neighbour
            // instead of reading past the edge; at width 45 the sixth block starts at x 37, not
            // 40.
            int heightLimit = height - 8;
            int widthLimit = width - 8;

            // calculate the local threshold limited to a block.
            for (int i = 0; i < blockCountVertical; i++) {
                int blockPixelsY = i << 3;
                if (blockPixelsY > heightLimit) {
                    blockPixelsY = heightLimit;
                }
                for (int j = 0; j < blockCountHorizontal; j++) {
                    int blockPixelsX = j << 3;
                    if (blockPixelsX > widthLimit) {
                        blockPixelsX = widthLimit;
                    }
                    int midPoint = 0;
                    int min = 255;
                    int max = 0;

                    // k starts at the block's top-left pixel and moves down one image row per
                    // pass; each pass adds 8 pixels to the sum and tracks their range.
                    for (int offset = 0, k = blockPixelsY * width + blockPixelsX; offset < 8; offset++, k += width) {
                        for (int w = 0; w < 8; w++) {
                            int pixel = bytes[k + w] & 0xff;
                            midPoint += pixel;
                            if (pixel < min) {
                                min = pixel;
                            }
                            if (pixel > max) {
                                max = pixel;
                            }
                        }

                        // Once the range exceeds 24, the remaining rows are only summed and their
                        // min and max are no longer checked; the while loop leaves offset at 8, so
                        // the outer loop ends with all 64 pixels in midPoint.
                        if (max - min > 24) {
                            while (++offset < 8) {
                                k += width;
                                for (int l = 0; l < 8; l++) {
                                    midPoint += (bytes[k + l] & 0xff);
                                }
                            }
                        }
                    }

                    // The block average is used by default. A low-contrast block uses half
                    // its minimum instead, or the neighbouring blocks' average if that is higher.
                    int block_midpoint = midPoint >> 6;
                    // midPoint >> 6 is the mean of the 64 pixels. With neighbour levels of 100
                    // above, 120 to the left and 90 diagonally, the weighted average is (100 + 240
                    // + 90) / 4 = 107, and it replaces min / 2 whenever min is below 107.
                    if (max - min <= 24) {
                        block_midpoint = min / 2;
                        // Blocks in the first row or first column lack a full set of earlier
                        // neighbours and keep min / 2.
                        if (i > 0 && j > 0) {
                            int average_neighbour_block_midpoint = ((localValues[i - 1][j] + 2 * localValues[i][j - 1] + localValues[i - 1][j - 1]) / 4);
                            if (min < average_neighbour_block_midpoint) {
                                block_midpoint = average_neighbour_block_midpoint;
                            }
                        }
                    }
                    localValues[i][j] = block_midpoint;
                }
            }

            matrix = new BitMatrix(width, height);

            // Calculate limited thresholds for the image.
            for (int i = 0; i < blockCountVertical; i++) {
                int thresholdCenterYOffset = i << 3;
                if (thresholdCenterYOffset > heightLimit) {
                    thresholdCenterYOffset = heightLimit;
                }

                // Clamps the window centre to between 2 and the count minus 3, so indexes from
                // centre - 2 to centre + 2 stay in range; blocks near an edge reuse the nearest
                // full window.
                int threshold_Y_Limited = i < 2 ?
                        2 : (i > blockCountVertical - 3 ?
                        blockCountVertical - 3 : i);

                for (int j = 0; j < blockCountHorizontal; j++) {
                    int thresholdCenterXOffset = j << 3;
                    if (thresholdCenterXOffset > widthLimit) {
                        thresholdCenterXOffset = widthLimit;
                    }

                    int threshold_X_Limited = j < 2 ?
                            2 : (j > blockCountHorizontal - 3 ?
                            blockCountHorizontal - 3 : j);

                    int average_threshold = 0;
                    for (int y = -2; y <= 2; y++) {
                        int[] localItemValues = localValues[threshold_Y_Limited + y];
                        average_threshold +=
                                localItemValues[threshold_X_Limited - 2] +
                                        localItemValues[threshold_X_Limited - 1] +
                                        localItemValues[threshold_X_Limited] +
                                        localItemValues[threshold_X_Limited + 1] +
                                        localItemValues[threshold_X_Limited + 2];
                    }
                    // Integer mean of the 25 surrounding block levels.
                    average_threshold /= 25;

                    // Row-major index of the block's clamped top-left pixel in bytes.
                    int subOffset = thresholdCenterXOffset + thresholdCenterYOffset * width;
                    int h = 0;
                    for (int y = 0, offset = subOffset; y < 8; y++, offset += width) {
                        for (int x = 0; x < 8; x++) {
                            int localPixel = bytes[offset + x] & 0xff;
                            // Pixels at or below the local mean become black; h counts the rows
                            // and always equals y.
                            if (localPixel <= average_threshold) {
                                matrix.set(thresholdCenterXOffset + x, thresholdCenterYOffset + h);
                            }
                        }
                        h++;
                    }
                }
            }
        } else {
            matrix = new BitMatrix(width, height);

            // Grows the reusable row buffer only when it is shorter than the source width.
            if (luminances.length < width) {
                luminances = new byte[width];
            }

            // The histogram has to be cleared because the array still holds counts from earlier
            // calls.
            for (int x = 0; x < 32; x++) {
                buckets[x] = 0;
            }

            // Samples four rows at 1/5 to 4/5 of the height, each from column width/5 up to
            // 4*width/5 exclusive; at width 20 that is columns 4 to 15.
            for (int y = 1; y < 5; y++) {
                byte[] arr = imageLuminanceSource.getRow((height * y) / 5, luminances);
                int right = (width << 2) / 5;
                for (int x = width / 5; x < right; x++) {
                    buckets[(arr[x] & 0xff) >> 3]++;
                }
            }
            // Throws NotFoundException when the sample has no two well-separated peaks, which
            // leaves cachedMatrix unset.
            int blackPoint = computeThreshold(buckets);
            byte[] bytes = imageLuminanceSource.getMatrix();

            for (int y = 0; y < height; y++) {
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    int pixel = bytes[offset + x] & 0xff;
                    // Here black means strictly below the black point, unlike the at-or-below test
                    // of the block path.
                    if (pixel < blackPoint) {
                        matrix.set(x, y);
                    }
                }
            }
        }

        cachedMatrix = matrix;
        return cachedMatrix;
    }

    @Override
    public final BitArray getBlackRow(int y, BitArray row) throws NotFoundException {

        LuminanceSource imageLuminanceSource = source;
        int width = imageLuminanceSource.width;
        // A missing or too-short row is replaced, and a large enough one is reused after its bit
        // words are zeroed.
        if (row == null || row.size < width) {
            row = new BitArray(width);
        } else {
            // Clear the reused row.
            int[] ints = row.bits;
            for (int i = 0, length = ints.length; i < length; i++) {
                ints[i] = 0;
            }
        }

        if (luminances.length < width) {
            luminances = new byte[width];
        }

        for (int x = 0; x < 32; x++) {
            buckets[x] = 0;
        }

        byte[] bytes = imageLuminanceSource.getRow(y, luminances);

        // The whole row feeds the histogram, so each row gets its own black point.
        for (int x = 0; x < width; x++) {
            buckets[(bytes[x] & 0xff) >> 3]++;
        }

        int blackPoint = computeThreshold(buckets);

        // Rows narrower than 3 pixels cannot take the 3-pixel kernel, so they are compared
        // directly.
        if (width < 3) {
            for (int x = 0; x < width; x++) {
                if ((bytes[x] & 0xff) < blackPoint) {
                    row.set(x);
                }
            }

        } else {
            // Sharpen with a [-1 4 -1] / 2 kernel before comparing with the black point.
            int left = bytes[0] & 0xff;
            int center = bytes[1] & 0xff;

            // Only x from 1 to width - 2 is tested, so the first and last pixels are never set in
            // this branch. For example, left 100, centre 80 and right 100 give (320 - 200) / 2 =
            // 60.
            for (int x = 1; x < width - 1; x++) {

                int right = bytes[x + 1] & 0xff;
                if (((center << 2) - left - right) / 2 < blackPoint) {
                    row.set(x);
                }
                // Slides the 3-pixel window one step to the right, so each byte is read only once.
                left = center;
                center = right;
            }
        }

        return row;
    }

    public ImageBinarizer(LuminanceSource ls) {
        super(ls, 6);
    }

    @Override
    public final ImageBinarizer createBinarizer(LuminanceSource ls) {
        return new ImageBinarizer(ls);
    }
}
