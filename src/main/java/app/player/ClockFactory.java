package app.player;

import s5.e_2;
import s5.f_2;
import s5.r_2;

/**
 * Each call builds a new r_2 with false.
 */
public final class ClockFactory implements e_2 {
    @Override // s5.e_2
    public final f_2 a() {
        return new r_2(false);
    }
}
