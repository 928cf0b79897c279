package c4;

/**
 * Stand-in for the shrunk colour-space helpers that Cam16 uses: sRGB linearisation and the
 * standard sRGB, XYZ and CAM16 cone-space matrices (D65).
 */
public final class z9 {
    /** Linear sRGB to XYZ. */
    public static final float[][] m = {
            {0.41233895F, 0.35762064F, 0.18051042F},
            {0.2126F, 0.7152F, 0.0722F},
            {0.01932141F, 0.11916382F, 0.95034478F}};
    /** XYZ to CAM16 cone responses. */
    public static final float[][] j = {
            {0.401288F, 0.650173F, -0.051461F},
            {-0.250268F, 1.204414F, 0.045854F},
            {-0.002079F, 0.048952F, 0.953127F}};
    /** CAM16 cone responses to XYZ, the inverse of j. */
    public static final float[][] k = {
            {1.8620678F, -1.0112547F, 0.14918678F},
            {0.38752654F, 0.62144744F, -0.00897398F},
            {-0.0158415F, -0.03412294F, 1.0494208F}};

    /** An sRGB channel 0-255 as linear light on 0-100. */
    public static float b(int channel) {
        float normalized = channel / 255.0F;
        if (normalized <= 0.04045F) {
            return normalized / 12.92F * 100.0F;
        }
        return (float) Math.pow((normalized + 0.055F) / 1.055F, 2.4F) * 100.0F;
    }
}
