// Stand-in for ZXing's older Data Matrix Detector and DetectorResult.
package datamatrix;

import java.util.Map;

import app.imaging.BitMatrix;
import app.sort.Transition;

import geometry.RectangleDetector;

import k5.NotFoundException;
import k5.ResultPoint;

/**
 * The Data Matrix detector's two roles under one merged name. Kind 9 holds the black matrix and
 * its rectangle detector and walks lines across it; kind 7 holds a sampled symbol (getBits) and
 * its corner points (payload).
 */
public final class Detector {
    public final Object matrix;
    public final Object payload;
    public final int kind;

    public Detector(BitMatrix image, int kind) throws NotFoundException {
        this.kind = kind;
        this.matrix = image;
        this.payload = new RectangleDetector(image);
    }

    public Detector(BitMatrix bits, ResultPoint[] points, int kind) {
        this.kind = kind;
        this.matrix = bits;
        this.payload = points;
    }

    public BitMatrix getBits() {
        return (BitMatrix) matrix;
    }

    public static void increment(Map<ResultPoint, Integer> table, ResultPoint key) {
        Integer value = table.get(key);
        table.put(key, value == null ? 1 : value + 1);
    }

    public boolean isValid(ResultPoint p) {
        BitMatrix image = (BitMatrix) matrix;
        return p.x >= 0 && p.x < image.width && p.y > 0 && p.y < image.height;
    }

    /** Counts the black/white changes along the straight line (Bresenham) from one point to the other. */
    public Transition transitionsBetween(ResultPoint from, ResultPoint to) {
        BitMatrix image = (BitMatrix) matrix;
        int fromX = (int) from.x;
        int fromY = (int) from.y;
        int toX = (int) to.x;
        int toY = (int) to.y;
        boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
        if (steep) {
            int t = fromX;
            fromX = fromY;
            fromY = t;
            t = toX;
            toX = toY;
            toY = t;
        }
        int dx = Math.abs(toX - fromX);
        int dy = Math.abs(toY - fromY);
        int error = -dx / 2;
        int xStep = fromX < toX ? 1 : -1;
        int yStep = fromY < toY ? 1 : -1;
        int transitions = 0;
        boolean inBlack = image.get(steep ? fromY : fromX, steep ? fromX : fromY);
        for (int x = fromX, y = fromY; x != toX; x += xStep) {
            boolean isBlack = image.get(steep ? y : x, steep ? x : y);
            if (isBlack != inBlack) {
                transitions++;
                inBlack = isBlack;
            }
            error += dy;
            if (error > 0) {
                if (y == toY) {
                    break;
                }
                y += yStep;
                error -= dx;
            }
        }
        return new Transition(from, to, transitions);
    }
}
