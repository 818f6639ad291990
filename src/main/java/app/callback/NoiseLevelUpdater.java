/*
 * Runnable that shows one noise reading on the noise activity. It truncates the decibel value to
 * an int, writes it, and picks one of four description strings by threshold. For example, 55.9
 * becomes 55 and falls in the 50 to 69 band. A value under 1 truncates to 0 or less and leaves
 * both views unchanged.
 */
package app.callback;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.devicetools.NoiseActivity;

public final class NoiseLevelUpdater implements Runnable {

    public final NoiseActivity activity;
    public final double noiseDb;

    public NoiseLevelUpdater(NoiseActivity activity, double noiseDb) {
        this.activity = activity;
        this.noiseDb = noiseDb;
    }

    @Override
    public final void run() {
        int db = (int) noiseDb;
        if (db > 0) {
            activity.dbValueText.setText("" + db);

            if (db >= 70) {
                activity.surroundText.setText(R.string.noise_70);
            } else if (db >= 50) {
                activity.surroundText.setText(R.string.noise_50);
            } else if (db >= 30) {
                activity.surroundText.setText(R.string.noise_25);
            } else if (db < 30) {
                activity.surroundText.setText(R.string.noise_25_less_than);
            }
        } else {
            int i = NoiseActivity.bufferSize;
        }
    }
}
