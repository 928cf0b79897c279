/*
 * Precomputes the CAM16 viewing-condition terms once, in make, so colour conversions can read them
 * as final fields. The constructor is private, so DEFAULT is the only instance built here.
 */
package privodex;

import c4.z9;

/**
 * The surroundings a colour is seen in, as CAM16 needs them. DEFAULT is D65 white, a background of
 * L* 50, an average surround and an adapting luminance of 200/π times the background's relative
 * luminance.
 */
public final class ViewingConditions {
    /**
     * Worked through make: L* 50 gives Y ≈ 18.42, so the adapting luminance is about 63.66 ×
     * 0.1842 ≈ 11.73. Surround 2 gives F = 1.0 and c = 0.69, and n ≈ 0.184 gives z ≈ 1.91.
     */
    public static final ViewingConditions DEFAULT = make(new float[]{95.047F, 100.0F, 108.883F},
            (float) (200.0 / Math.PI * yFromLstar(50.0) / 100.0), 50.0F, 2.0F);

    /** Achromatic response of the white. */
    public final float aw;
    /** Background induction factor Nbb. */
    public final float nbb;
    /** Chromatic induction factor Ncb. */
    public final float ncb;
    /** Surround exponent c. */
    public final float c;
    /** Chromatic induction Nc. */
    public final float nc;
    /** Background ratio n. */
    public final float n;
    /** Per-channel degree-of-adaptation factors. */
    public final float[] rgbD;
    /** Luminance adaptation factor FL. */
    public final float fl;
    /** Fourth root of FL. */
    public final float flRoot;
    /** Base exponent z. */
    public final float z;

    private ViewingConditions(float aw, float nbb, float ncb, float c, float nc, float n, float[] rgbD,
            float fl, float flRoot, float z) {
        this.aw = aw;
        this.nbb = nbb;
        this.ncb = ncb;
        this.c = c;
        this.nc = nc;
        this.n = n;
        this.rgbD = rgbD;
        this.fl = fl;
        this.flRoot = flRoot;
        this.z = z;
    }

    /** Relative luminance on 0-100 of a lightness L*. */
    private static double yFromLstar(double lstar) {
        double fy = (lstar + 16.0) / 116.0;
        double cube = fy * fy * fy;
        return 100.0 * (cube > 216.0 / 24389.0 ? cube : lstar / (24389.0 / 27.0));
    }

    private static ViewingConditions make(float[] white, float adaptingLuminance, float backgroundLstar, float surround) {
        // Multiplies the white by the rows of the 3x3 matrix z9.j to get the white's three channel
        // responses. These are reused for rgbD and for the achromatic response of the white.
        float[][] toCone = z9.j;
        float rW = white[0] * toCone[0][0] + white[1] * toCone[0][1] + white[2] * toCone[0][2];
        float gW = white[0] * toCone[1][0] + white[1] * toCone[1][1] + white[2] * toCone[1][2];
        float bW = white[0] * toCone[2][0] + white[1] * toCone[2][1] + white[2] * toCone[2][2];
        // Surround 0, 1 and 2 give F of 0.8, 0.9 and 1.0. c is then interpolated linearly on the
        // matching segment, giving 0.525, 0.59 and 0.69.
        float f = 0.8F + surround / 10.0F;
        float c = f >= 0.9F ? 0.59F + (0.69F - 0.59F) * (f - 0.9F) * 10.0F
                : 0.525F + (0.59F - 0.525F) * (f - 0.8F) * 10.0F;
        // Degree of adaptation D, clamped below into [0,1]. With F 1.0 and La 11.73, exp(-0.584) ≈
        // 0.558, which gives D ≈ 0.845.
        float degree = f * (1.0F - (1.0F / 3.6F) * (float) Math.exp((-adaptingLuminance - 42.0F) / 92.0F));
        degree = Math.max(0.0F, Math.min(1.0F, degree));
        float[] rgbD = {
                degree * (100.0F / rW) + 1.0F - degree,
                degree * (100.0F / gW) + 1.0F - degree,
                degree * (100.0F / bW) + 1.0F - degree};
        // FL comes from La through k = 1/(5La+1). At La 11.73, k ≈ 0.0168, so k⁴ is negligible and
        // FL ≈ 0.1 × cbrt(58.6) ≈ 0.388.
        float kk = 1.0F / (5.0F * adaptingLuminance + 1.0F);
        float k4 = kk * kk * kk * kk;
        float k4F = 1.0F - k4;
        float fl = k4 * adaptingLuminance + 0.1F * k4F * k4F * (float) Math.cbrt(5.0 * adaptingLuminance);
        // n is the background's Y divided by the white's Y; it feeds both z and Nbb.
        float n = (float) yFromLstar(backgroundLstar) / white[1];
        float z = 1.48F + (float) Math.sqrt(n);
        float nbb = 0.725F / (float) Math.pow(n, 0.2);
        float[] rgbA = new float[3];
        float[] cone = {rW, gW, bW};
        for (int channel = 0; channel < 3; channel++) {
            // Post-adaptation compression per channel: 400·x/(x+27.13) with x =
            // (FL·D·channel/100)^0.42. The result is bounded below 400.
            float factor = (float) Math.pow(fl * rgbD[channel] * cone[channel] / 100.0, 0.42);
            rgbA[channel] = 400.0F * factor / (factor + 27.13F);
        }
        float aw = (2.0F * rgbA[0] + rgbA[1] + 0.05F * rgbA[2]) * nbb;
        // nbb is passed for both Nbb and Ncb, which CAM16 defines as equal, and F is stored as nc.
        return new ViewingConditions(aw, nbb, nbb, c, f, n, rgbD, fl, (float) Math.pow(fl, 0.25), z);
    }
}
