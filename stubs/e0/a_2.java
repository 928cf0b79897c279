package e0;

import androidx.core.graphics.ColorUtils;

/**
 * Stand-in for the shrunk colour helper: XYZ (D65, Y on 0-100) to an ARGB int, through androidx
 * core's ColorUtils.
 */
public final class a_2 {

    public static int a(double x, double y, double z) {
        return ColorUtils.XYZToColor(x, y, z);
    }
}
