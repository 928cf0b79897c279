/*
 * Gives the list request its own listener type. The handler it inherits is final, so both request
 * failures end the same way.
 */
package listeners;

import com.pritalio.malaysiaforeignerworker.MainActivity;

/**
 * The list request's error listener; a failure shows the same card as the settings request's.
 */
public final class DataPanelErrorListener extends JsonErrorListener {

    public DataPanelErrorListener(MainActivity activity) {
        super(activity);
    }
}
