/*
 * Implements y2.b_2 with an a() that does nothing; onCreate passes it during ad setup.
 */
package com.pritalio.malaysiaforeignerworker;

public final class NoOpCallback implements y2.b_2 {

    @Override
    public void a() {
        // no-op
    }
}
