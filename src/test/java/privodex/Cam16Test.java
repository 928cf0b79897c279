/*
 * Checks Cam16 against fixed values under the Robolectric runner: red must give the hue, chroma
 * and lightness shown to within 0.1, and each listed ARGB colour must come back unchanged both
 * from its own Cam16 and from a Cam16 rebuilt from only its lightness, chroma and hue.
 */
package privodex;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Cam16Test {

    @Test
    public void redHasItsKnownHueChromaAndLightness() {
        Cam16 red = Cam16.fromColor(0xFFFF0000);
        assertEquals(27.4, red.hue, 0.1);
        assertEquals(113.4, red.chroma, 0.1);
        assertEquals(46.4, red.lightness, 0.1);
    }

    @Test
    public void coloursGoRoundToThemselves() {
        // The set takes in primaries, saturated blues, mid grey, white and an arbitrary colour, so
        // grey and extreme inputs go round too; comparing hex strings makes a failure show both
        // colours in hex.
        for (int argb : new int[]{0xFFFF0000, 0xFF00FF00, 0xFF1E88E5, 0xFF3700B3, 0xFF808080, 0xFFFFFFFF, 0xFF123456}) {
            Cam16 cam = Cam16.fromColor(argb);
            assertEquals(Integer.toHexString(argb), Integer.toHexString(cam.toColor(ViewingConditions.DEFAULT)));
            // Rebuilding from the three attributes tests fromLightnessChromaHue on its own, rather
            // than reusing the object that fromColor returned.
            Cam16 again = Cam16.fromLightnessChromaHue(cam.lightness, cam.chroma, cam.hue);
            assertEquals(Integer.toHexString(argb), Integer.toHexString(again.toColor(ViewingConditions.DEFAULT)));
        }
    }
}
