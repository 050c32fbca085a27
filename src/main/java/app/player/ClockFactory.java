package app.player;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.FileDataSource;

/**
 * Each call builds a new FileDataSource (its isNetwork false).
 */
public final class ClockFactory implements DataSource.Factory {
    @Override // s5.e_2
    public final DataSource createDataSource() {
        return new FileDataSource();
    }
}
