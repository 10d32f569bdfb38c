/*
 * Decodes one Data Matrix symbol from a binarized image into a Result. With the PURE_BARCODE hint,
 * the symbol is taken to be upright and unskewed: the module size is measured from the first black
 * run, and one pixel per module is read directly. Without the hint, a Detector finds four corners,
 * and the two sides with the fewest transitions identify the solid L-shaped finder edges. The
 * top-right corner is then refined and the grid is sampled through a perspective transform. Both
 * paths pass their bits to the shared decoder field. They end by copying the text, raw bytes and
 * optional metadata into the Result.
 */
package datamatrix;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import k5.NotFoundException;
import k5.Reader;
import k5.Result;
import com.google.zxing.ResultMetadataType;
import k5.ResultPoint;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;

import codec.image.BinaryImage;

import app.imaging.BitMatrix;
import app.imaging.DecoderResult;
import app.sort.ItemComparator;
import app.sort.Transition;

import codec.datamatrix.Decoder;

import geometry.RectangleDetector;

import com.google.zxing.common.PerspectiveTransform;

import util.ImageSampling;

public final class DataMatrixDecoder implements Reader {

    /**
     * Returned as the result points in pure mode, where no corners are located; being zero-length,
     * one shared instance serves every call.
     */
    public static final ResultPoint[] NO_POINTS = new ResultPoint[0];

    public final Decoder decoder = new Decoder(0);

    /**
     * Throws NotFoundException when no usable geometry is found; Checksum and Format exceptions
     * come from the decoder. A null hints map takes the detector path.
     */
    @Override
    public Result decode(BinaryImage image, Map hints)
            throws ChecksumException, FormatException, NotFoundException {

        DecoderResult decoderResult;
        ResultPoint[] points;
        // Only the presence of the key matters; its value is never read.
        if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            BitMatrix bits = image.getBlackMatrix();
            int[] leftTopBlack = bits.getTopLeftOnBit();
            int[] rightBottomBlack = bits.getBottomRightOnBit();
            // Without both extreme black pixels there is no bounding box to sample.
            if (leftTopBlack == null || rightBottomBlack == null) {
                throw NotFoundException.INSTANCE;
            }

            // Walk right along the first black module to measure its size
            int width = bits.width;
            int moduleEnd = leftTopBlack[0];
            int firstRow = leftTopBlack[1];
            // Stops at the first white pixel or the right image edge, so the run length is the
            // width of the top-left module.
            while (moduleEnd < width && bits.get(moduleEnd, firstRow)) {
                moduleEnd++;
            }
            // A run reaching the edge never hit white, so no module width can be measured.
            if (moduleEnd == width) {
                throw NotFoundException.INSTANCE;
            }
            // Example: the top-left black pixel at x=10 and the first white at x=14 give
            // moduleSize 4.
            int moduleSize = moduleEnd - leftTopBlack[0];
            if (moduleSize == 0) {
                throw NotFoundException.INSTANCE;
            }

            int top = leftTopBlack[1];
            int bottom = rightBottomBlack[1];
            int left = leftTopBlack[0];
            int right = rightBottomBlack[0];

            // Integer division truncates. For example, left 10, right 49 and moduleSize 4 give
            // 40/4 = 10 modules across.
            int matrixWidth = (right - left + 1) / moduleSize;
            int matrixHeight = (bottom - top + 1) / moduleSize;
            if (matrixWidth <= 0 || matrixHeight <= 0) {
                throw NotFoundException.INSTANCE;
            }

            // Push in the "border" by half the module width so that we start
            // sampling in the middle of the module. Just in case the image is a
            // little off, this will help recover.
            int nudge = moduleSize / 2;
            // With moduleSize 4 the nudge is 2, so column 0 is read at x=12, the module centre,
            // rather than on its edge.
            top += nudge;
            left += nudge;

            // Now just read off the bits
            BitMatrix bits2 = new BitMatrix(matrixWidth, matrixHeight);
            for (int y = 0; y < matrixHeight; y++) {
                int iOffset = top + y * moduleSize;
                for (int x = 0; x < matrixWidth; x++) {
                    // Only one pixel per module is tested, at left + x*moduleSize, so noise at
                    // that exact pixel flips the whole module.
                    if (bits.get(left + x * moduleSize, iOffset)) {
                        bits2.set(x, y);
                    }
                }
            }
            decoderResult = decoder.decode(bits2);
            points = NO_POINTS;
        } else {

            BitMatrix bits = image.getBlackMatrix();

            // Detect yields four corners whose roles (top-left and so on) are not yet known; the
            // code below works them out.
            Detector detector = new Detector(bits, 9);
            ResultPoint[] cornerPoints = ((RectangleDetector) detector.payload).detect();
            ResultPoint pointA = cornerPoints[0];
            ResultPoint pointB = cornerPoints[1];
            ResultPoint pointC = cornerPoints[2];
            ResultPoint pointD = cornerPoints[3];

            // Sort the four sides by their number of transitions
            List<Transition> sides = new ArrayList<>(4);
            // A-B, A-C, B-D and C-D are treated as the four sides, and A-D and B-C as the
            // diagonals.
            sides.add(detector.transitionsBetween(pointA, pointB));
            sides.add(detector.transitionsBetween(pointA, pointC));
            sides.add(detector.transitionsBetween(pointB, pointD));
            sides.add(detector.transitionsBetween(pointC, pointD));
            Collections.sort(sides, new ItemComparator());
            Transition sideOne = sides.get(0);
            Transition sideTwo = sides.get(1);

            // Count how often each corner appears on the two sides with the fewest transitions
            HashMap<ResultPoint, Integer> pointCount = new HashMap<>();
            Detector.increment(pointCount, sideOne.from);
            Detector.increment(pointCount, sideOne.to);
            Detector.increment(pointCount, sideTwo.from);
            Detector.increment(pointCount, sideTwo.to);

            ResultPoint maybeTopLeft = null;
            ResultPoint bottomLeft = null;
            ResultPoint maybeBottomRight = null;
            // HashMap iteration order is arbitrary, so which single-count corner becomes
            // maybeTopLeft or maybeBottomRight is arbitrary. The reorder below resolves this.
            for (Map.Entry<ResultPoint, Integer> entry : pointCount.entrySet()) {
                ResultPoint point = entry.getKey();
                if (entry.getValue().intValue() == 2) {
                    // Shared by both sides
                    bottomLeft = point;
                } else if (maybeTopLeft == null) {
                    maybeTopLeft = point;
                } else {
                    maybeBottomRight = point;
                }
            }
            if (maybeTopLeft == null || bottomLeft == null || maybeBottomRight == null) {
                throw NotFoundException.INSTANCE;
            }
            ResultPoint[] corners = {maybeTopLeft, bottomLeft, maybeBottomRight};
            // Reorders the array in place; the code relies on the corner shared by both finder
            // sides ending at index 1, with the other two at either side.
            ResultPoint.orderBestPatterns(corners);
            ResultPoint bottomRight = corners[0];
            bottomLeft = corners[1];
            ResultPoint topLeft = corners[2];

            // The corner that lies on neither of those two sides
            ResultPoint topRight;
            // The fourth corner is the only one absent from pointCount. If A, B and C are all
            // present, D is taken without a check.
            if (!pointCount.containsKey(pointA)) {
                topRight = pointA;
            } else if (!pointCount.containsKey(pointB)) {
                topRight = pointB;
            } else if (!pointCount.containsKey(pointC)) {
                topRight = pointC;
            } else {
                topRight = pointD;
            }

            Transition topSideTransitions = detector.transitionsBetween(topLeft, topRight);
            Transition rightSideTransitions = detector.transitionsBetween(bottomRight, topRight);
            int transitionsTop = topSideTransitions.transitions;
            // Odd counts are rounded up to even, then 2 is added. For example, 15 transitions give
            // 16 + 2 = 18, and 16 also gives 18.
            int dimensionTop = ((transitionsTop & 1) == 1 ? transitionsTop + 1 : transitionsTop) + 2;
            int transitionsRight = rightSideTransitions.transitions;
            int dimensionRight = ((transitionsRight & 1) == 1 ? transitionsRight + 1 : transitionsRight) + 2;

            float topLeftY = topLeft.y;
            float topLeftX = topLeft.x;
            float topRightY = topRight.y;
            float topRightX = topRight.x;
            float bottomRightY = bottomRight.y;
            float bottomRightX = bottomRight.x;

            int dimensionX;
            BitMatrix sourceImage;
            int dimensionY;
            // Both dimensions lie within a 7:4 ratio of each other. For example, 18 and 18 pass
            // (72 < 126 both ways). For 18 and 36, the test 144 < 126 fails, so that symbol is
            // treated as rectangular.
            if (dimensionTop * 4 < dimensionRight * 7 && dimensionRight * 4 < dimensionTop * 7) {
                // Roughly square symbol
                int dimension = Math.min(dimensionRight, dimensionTop);
                float bottomSide = ImageSampling.round(ResultPoint.distance(bottomLeft, bottomRight));
                float dimensionF = dimension;
                // stepTop is about one module pitch. candidate1 extends topRight by one step along
                // the top edge's direction, and candidate2 by one step along the right edge's
                // direction.
                float stepTop = bottomSide / dimensionF;
                float topSide = ImageSampling.round(ResultPoint.distance(topLeft, topRight));
                ResultPoint candidate1 = new ResultPoint((topRightX - topLeftX) / topSide * stepTop + topRightX,
                        stepTop * ((topRightY - topLeftY) / topSide) + topRightY);
                float stepRight = ImageSampling.round(ResultPoint.distance(bottomLeft, topLeft)) / dimensionF;
                float rightSide = ImageSampling.round(ResultPoint.distance(bottomRight, topRight));
                ResultPoint candidate2 = new ResultPoint(
                        (topRightX - bottomRightX) / rightSide * stepRight + topRightX,
                        stepRight * ((topRightY - bottomRightY) / rightSide) + topRightY);
                // If neither candidate is valid, topRight is kept. If only one is valid, that one
                // is used. If both are valid, the one whose transition counts from topLeft and
                // bottomRight are closer to each other wins, and ties go to candidate1.
                if (!detector.isValid(candidate1)) {
                    if (!detector.isValid(candidate2)) {
                        candidate2 = null;
                    }
                } else if (detector.isValid(candidate2)) {
                    Transition fromTopLeft1 = detector.transitionsBetween(topLeft, candidate1);
                    Transition fromBottomRight1 = detector.transitionsBetween(bottomRight, candidate1);
                    int difference1 = Math.abs(fromTopLeft1.transitions - fromBottomRight1.transitions);
                    Transition fromTopLeft2 = detector.transitionsBetween(topLeft, candidate2);
                    Transition fromBottomRight2 = detector.transitionsBetween(bottomRight, candidate2);
                    if (difference1 <= Math.abs(fromTopLeft2.transitions - fromBottomRight2.transitions)) {
                        candidate2 = candidate1;
                    }
                } else {
                    candidate2 = candidate1;
                }
                if (candidate2 != null) {
                    topRight = candidate2;
                }
                Transition topTransitions = detector.transitionsBetween(topLeft, topRight);
                Transition rightTransitions = detector.transitionsBetween(bottomRight, topRight);
                // The larger count plus one, rounded up to even. For example, a maximum of 15
                // gives 16, and 16 gives 17 and then 18. The square path then uses this for both
                // axes.
                dimensionX = Math.max(topTransitions.transitions, rightTransitions.transitions) + 1;
                if ((dimensionX & 1) == 1) {
                    dimensionX++;
                }
                sourceImage = (BitMatrix) detector.matrix;
                dimensionY = dimensionX;
            } else {
                // Rectangular symbol
                float stepTop = (float) ImageSampling.round(ResultPoint.distance(bottomLeft, bottomRight))
                        / dimensionTop;
                float topSide = ImageSampling.round(ResultPoint.distance(topLeft, topRight));
                ResultPoint candidate1 = new ResultPoint((topRightX - topLeftX) / topSide * stepTop + topRightX,
                        stepTop * ((topRightY - topLeftY) / topSide) + topRightY);
                float stepRight = (float) ImageSampling.round(ResultPoint.distance(bottomLeft, topLeft))
                        / dimensionRight;
                float rightSide = ImageSampling.round(ResultPoint.distance(bottomRight, topRight));
                ResultPoint candidate2 = new ResultPoint(
                        (topRightX - bottomRightX) / rightSide * stepRight + topRightX,
                        stepRight * ((topRightY - bottomRightY) / rightSide) + topRightY);
                // If neither candidate is valid, topRight is kept. If only one is valid, that one
                // is used. If both are valid, the candidate whose transition counts differ least
                // in total from dimensionTop and dimensionRight wins, and ties go to candidate1.
                if (!detector.isValid(candidate1)) {
                    if (!detector.isValid(candidate2)) {
                        candidate1 = null;
                    } else {
                        candidate1 = candidate2;
                    }
                } else if (detector.isValid(candidate2)) {
                    int topError1 = Math.abs(
                            dimensionTop - detector.transitionsBetween(topLeft, candidate1).transitions);
                    int error1 = Math.abs(
                            dimensionRight - detector.transitionsBetween(bottomRight, candidate1).transitions)
                            + topError1;
                    int topError2 = Math.abs(
                            dimensionTop - detector.transitionsBetween(topLeft, candidate2).transitions);
                    if (error1 > Math.abs(
                            dimensionRight - detector.transitionsBetween(bottomRight, candidate2).transitions)
                            + topError2) {
                        candidate1 = candidate2;
                    }
                }
                if (candidate1 != null) {
                    topRight = candidate1;
                }
                Transition topTransitions = detector.transitionsBetween(topLeft, topRight);
                Transition rightTransitions = detector.transitionsBetween(bottomRight, topRight);
                // Each axis comes from its own edge's count, rounded up to even. For example, 17
                // becomes 18; no 1 is added here.
                dimensionX = topTransitions.transitions;
                if ((dimensionX & 1) == 1) {
                    dimensionX++;
                }
                dimensionY = rightTransitions.transitions;
                if ((dimensionY & 1) == 1) {
                    dimensionY++;
                }
                sourceImage = (BitMatrix) detector.matrix;
            }

            // Map the module centres onto the four corners found in the image
            float maxX = dimensionX - 0.5F;
            float maxY = dimensionY - 0.5F;
            BitMatrix sampled = ImageSampling.sampleGrid(sourceImage, dimensionX, dimensionY,
                    PerspectiveTransform.quadrilateralToQuadrilateral(0.5F, 0.5F, maxX, 0.5F, maxX, maxY, 0.5F, maxY,
                            topLeft.x, topLeft.y, topRight.x, topRight.y, bottomRight.x, bottomRight.y,
                            bottomLeft.x, bottomLeft.y));
            ResultPoint[] resultPoints = {topLeft, bottomLeft, bottomRight, topRight};
            // The sampled grid and corners are wrapped again; getBits supplies what is decoded and
            // payload supplies the points reported in the Result.
            Detector detectorResult = new Detector(sampled, resultPoints, 7);
            decoderResult = decoder.decode(detectorResult.getBits());
            points = (ResultPoint[]) detectorResult.payload;
        }

        Result result = new Result(decoderResult.text, decoderResult.rawBytes, points,
                BarcodeFormat.DATA_MATRIX);
        List<byte[]> byteSegments = decoderResult.byteSegments;
        // Metadata is only attached when the decoder produced it, so a Result may lack either key.
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.ecLevel;
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }

    /**
     * Holds no per-call state, so there is nothing to clear.
     */
    @Override
    public void reset() {
    }

}
