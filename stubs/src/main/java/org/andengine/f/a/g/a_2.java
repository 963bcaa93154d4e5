// Stand-in for the engine (no renderer, no GL): 2D affine transformation.
package org.andengine.f.a.g;

public class a_2 {
    // x' = xx * x + yx * y + tx, y' = xy * x + yy * y + ty
    private float xx = 1, xy, yx, yy = 1, tx, ty;

    private static a_2 of(float pXX, float pXY, float pYX, float pYY, float pTX, float pTY) {
        final a_2 t = new a_2();
        t.xx = pXX;
        t.xy = pXY;
        t.yx = pYX;
        t.yy = pYY;
        t.tx = pTX;
        t.ty = pTY;
        return t;
    }

    /** postConcat: this first, then pOther. */
    public a_2 b(a_2 o) {
        final a_2 t = of(o.xx * xx + o.yx * xy, o.xy * xx + o.yy * xy, o.xx * yx + o.yx * yy,
                o.xy * yx + o.yy * yy, o.xx * tx + o.yx * ty + o.tx, o.xy * tx + o.yy * ty + o.ty);
        xx = t.xx;
        xy = t.xy;
        yx = t.yx;
        yy = t.yy;
        tx = t.tx;
        ty = t.ty;
        return this;
    }

    public a_2 translate(float pX, float pY) { return b(of(1, 0, 0, 1, pX, pY)); }

    public a_2 scale(float pX, float pY) { return b(of(pX, 0, 0, pY, 0, 0)); }

    /** Clockwise degrees, y up. */
    public a_2 rotate(float pDegrees) {
        final float cos = (float) Math.cos(Math.toRadians(pDegrees)), sin = (float) Math.sin(Math.toRadians(pDegrees));
        return b(of(cos, -sin, sin, cos, 0, 0));
    }

    public a_2 invert() {
        final float det = xx * yy - xy * yx;
        final float ixx = yy / det, ixy = -xy / det, iyx = -yx / det, iyy = xx / det;
        return of(ixx, ixy, iyx, iyy, -(ixx * tx + iyx * ty), -(ixy * tx + iyy * ty));
    }

    /** Transforms the points (x, y pairs) in place. */
    public void a(float[] pPoints) {
        for (int k = 0; k + 1 < pPoints.length; k += 2) {
            final float x = pPoints[k], y = pPoints[k + 1];
            pPoints[k] = xx * x + yx * y + tx;
            pPoints[k + 1] = xy * x + yy * y + ty;
        }
    }
}
