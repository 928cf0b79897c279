/*
 * Holds a colour as hue, chroma and lightness plus the derived jStar, aStar and bStar, linked by a
 * chain of matrix, adaptation and compression steps. fromColor runs the chain forward from an ARGB
 * int. fromLightnessChromaHue only derives the star coordinates for the values it is given.
 * toColor runs the chain backwards under the viewing conditions passed to it, using powers 1/0.42
 * and 1/0.9 where fromColor uses 0.42 and 0.9.
 */
package privodex;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import c4.z9;

public final class Cam16 {
    /**
     * In degrees: fromColor wraps it into [0, 360), while fromLightnessChromaHue stores whatever
     * it receives.
     */
    public final float hue;
    public final float chroma;
    public final float lightness;
    /**
     * Always 1.7 * lightness / (0.007 * lightness + 1), so lightness 50 gives 85 / 1.35, about
     * 62.96.
     */
    public final float jStar;
    /**
     * aStar and bStar split the log-compressed colourfulness by hue angle; at hue 90 aStar is
     * about 0 and bStar carries it all.
     */
    public final float aStar;
    public final float bStar;

    public static Cam16 fromColor(int argb) {
        // Both factories always use ViewingConditions.DEFAULT, while toColor takes its conditions as
        // an argument.
        ViewingConditions viewingConditions = ViewingConditions.DEFAULT;
        // Only the red, green and blue bytes are read, so the alpha of argb plays no part.
        float red = z9.b(Color.red(argb));
        float green = z9.b(Color.green(argb));
        float blue = z9.b(Color.blue(argb));
        // Linear sRGB to XYZ
        float[][] rgbToXyz = z9.m;
        float x = rgbToXyz[0][0] * red + rgbToXyz[0][1] * green + rgbToXyz[0][2] * blue;
        float y = rgbToXyz[1][0] * red + rgbToXyz[1][1] * green + rgbToXyz[1][2] * blue;
        float z = rgbToXyz[2][0] * red + rgbToXyz[2][1] * green + rgbToXyz[2][2] * blue;
        // XYZ to cone responses
        float[][] xyzToRgb = z9.j;
        float rC = xyzToRgb[0][0] * x + xyzToRgb[0][1] * y + xyzToRgb[0][2] * z;
        float gC = xyzToRgb[1][0] * x + xyzToRgb[1][1] * y + xyzToRgb[1][2] * z;
        float bC = xyzToRgb[2][0] * x + xyzToRgb[2][1] * y + xyzToRgb[2][2] * z;
        float[] rgbD = viewingConditions.rgbD;
        float rD = rgbD[0] * rC;
        float gD = rgbD[1] * gC;
        float bD = rgbD[2] * bC;
        // Post-adaptation compression
        float rAF = (float) Math.pow(Math.abs(rD) * viewingConditions.fl / 100.0, 0.42);
        float gAF = (float) Math.pow(Math.abs(gD) * viewingConditions.fl / 100.0, 0.42);
        float bAF = (float) Math.pow(Math.abs(bD) * viewingConditions.fl / 100.0, 0.42);
        float rA = Math.signum(rD) * 400.0F * rAF / (rAF + 27.13F);
        float gA = Math.signum(gD) * 400.0F * gAF / (gAF + 27.13F);
        float bA = Math.signum(bD) * 400.0F * bAF / (bAF + 27.13F);
        float redGreen = (float) (gA * -12.0 + rA * 11.0 + bA) / 11.0F;
        float yellowBlue = (float) (rA + gA - bA * 2.0) / 9.0F;
        float gAScaled = gA * 20.0F;
        float u = (21.0F * bA + (rA * 20.0F + gAScaled)) / 20.0F;
        float p2 = (rA * 40.0F + gAScaled + bA) / 20.0F;
        // atan2 yields -180 to 180 degrees, so the branch below lifts negative angles by 360; for
        // example, -30 becomes 330.
        float hue = (float) Math.atan2(yellowBlue, redGreen) * 180.0F / 3.1415927F;
        if (hue < 0.0F) {
            hue += 360.0F;
        } else if (hue >= 360.0F) {
            hue -= 360.0F;
        }
        float hueRadians = 3.1415927F * hue / 180.0F;
        // Lightness is 100 * (p2 * nbb / aw) raised to c * z, so it reaches exactly 100 when p2 *
        // nbb equals aw.
        float lightness = (float) Math.pow(p2 * viewingConditions.nbb / viewingConditions.aw, viewingConditions.c * viewingConditions.z) * 100.0F;
        float t = (float) (Math.cos((hue < 20.14 ? 360.0F + hue : hue) * Math.PI / 180.0 + 2.0) + 3.8)
                * 0.25F * 3846.1538F * viewingConditions.nc * viewingConditions.ncb * (float) Math.sqrt(yellowBlue * yellowBlue + redGreen * redGreen) / (u + 0.305F);
        float alpha = (float) Math.pow(1.64 - Math.pow(0.29, viewingConditions.n), 0.73) * (float) Math.pow(t, 0.9);
        // Chroma scales alpha by sqrt(lightness / 100); toColor divides by the same root to
        // recover alpha.
        float chroma = alpha * (float) Math.sqrt(lightness / 100.0);
        float colorfulnessM = viewingConditions.flRoot * chroma;
        // mStar = ln(1 + 0.0228 * M) * 43.85965, so zero chroma gives mStar 0 and both aStar and
        // bStar 0.
        float mStar = (float) Math.log(colorfulnessM * 0.0228F + 1.0F) * 43.85965F;
        float aStar = mStar * (float) Math.cos(hueRadians);
        float bStar = mStar * (float) Math.sin(hueRadians);
        return new Cam16(hue, chroma, lightness, 1.7F * lightness / (0.007F * lightness + 1.0F), aStar, bStar);
    }

    public static Cam16 fromLightnessChromaHue(float lightness, float chroma, float hue) {
        ViewingConditions viewingConditions = ViewingConditions.DEFAULT;
        float colorfulnessM = viewingConditions.flRoot * chroma;
        // The inputs are stored as given; only the three star coordinates are derived, with the
        // same formulas as fromColor.
        float mStar = (float) Math.log(colorfulnessM * 0.0228 + 1.0) * 43.85965F;
        double hueRadians = 3.1415927F * hue / 180.0F;
        float aStar = mStar * (float) Math.cos(hueRadians);
        float bStar = mStar * (float) Math.sin(hueRadians);
        return new Cam16(hue, chroma, lightness, 1.7F * lightness / (0.007F * lightness + 1.0F), aStar, bStar);
    }

    public Cam16(float hue, float chroma, float lightness, float jStar, float aStar, float bStar) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.jStar = jStar;
        this.aStar = aStar;
        this.bStar = bStar;
    }

    public final int toColor(ViewingConditions viewingConditions) {
        float chroma = this.chroma;
        double lightness;
        float alpha;
        // Zero chroma or zero lightness forces alpha to 0, which also avoids dividing by sqrt(0)
        // when lightness is 0.
        if (chroma != 0.0 && (lightness = this.lightness) != 0.0) {
            alpha = chroma / (float) Math.sqrt(lightness / 100.0);
        } else {
            alpha = 0.0F;
        }
        // The power 1/0.9 undoes the 0.9 power that fromColor applies to t; alpha 0 gives t 0.
        float t = (float) Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, viewingConditions.n), 0.73), 1.1111111111111112);
        double hueRadians = hue * 3.1415927F / 180.0F;
        float eHue = (float) (Math.cos(2.0 + hueRadians) + 3.8) * 0.25F;
        float ac = viewingConditions.aw * (float) Math.pow(this.lightness / 100.0, 1.0 / viewingConditions.c / viewingConditions.z);
        float p1 = eHue * 3846.1538F * viewingConditions.nc * viewingConditions.ncb;
        float p2 = ac / viewingConditions.nbb;
        float hueSin = (float) Math.sin(hueRadians);
        float hueCos = (float) Math.cos(hueRadians);
        // With t at 0, gamma, redGreen and yellowBlue are 0, so rA, gA and bA all equal p2 * 460 /
        // 1403.
        float gamma = (0.305F + p2) * 23.0F * t / (t * 108.0F * hueSin + (11.0F * t * hueCos + p1 * 23.0F));
        float redGreen = hueCos * gamma;
        float yellowBlue = gamma * hueSin;
        float p2Scaled = p2 * 460.0F;
        float rA = (288.0F * yellowBlue + (451.0F * redGreen + p2Scaled)) / 1403.0F;
        float gA = (p2Scaled - 891.0F * redGreen - 261.0F * yellowBlue) / 1403.0F;
        float bA = (p2Scaled - redGreen * 220.0F - yellowBlue * 6300.0F) / 1403.0F;
        // Undo post-adaptation compression
        float rCBase = (float) Math.max(0.0, Math.abs(rA) * 27.13 / (400.0 - Math.abs(rA)));
        float rSign = Math.signum(rA);
        float rC = 100.0F / viewingConditions.fl * rSign * (float) Math.pow(rCBase, 2.380952380952381);
        float gCBase = (float) Math.max(0.0, Math.abs(gA) * 27.13 / (400.0 - Math.abs(gA)));
        float gSign = Math.signum(gA);
        float gC = 100.0F / viewingConditions.fl * gSign * (float) Math.pow(gCBase, 2.380952380952381);
        float bCBase = (float) Math.max(0.0, Math.abs(bA) * 27.13 / (400.0 - Math.abs(bA)));
        float bSign = Math.signum(bA);
        float bC = 100.0F / viewingConditions.fl * bSign * (float) Math.pow(bCBase, 2.380952380952381);
        float[] rgbD = viewingConditions.rgbD;
        // Divides out the per-channel adaptation factors that fromColor multiplies in.
        float rF = rC / rgbD[0];
        float gF = gC / rgbD[1];
        float bF = bC / rgbD[2];
        // Cone responses back to XYZ
        float[][] rgbToXyz = z9.k;
        float x = rgbToXyz[0][0] * rF + rgbToXyz[0][1] * gF + rgbToXyz[0][2] * bF;
        float y = rgbToXyz[1][0] * rF + rgbToXyz[1][1] * gF + rgbToXyz[1][2] * bF;
        float z = rgbToXyz[2][0] * rF + rgbToXyz[2][1] * gF + rgbToXyz[2][2] * bF;
        return ColorUtils.XYZToColor(x, y, z);
    }
}
