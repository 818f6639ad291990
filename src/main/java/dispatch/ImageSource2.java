package dispatch;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.widget.Switch;

import com.Belnofen.WoodenLetter.program.devicetools.VibratorActivity;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * The vibrator's pattern button: waits nothing, then vibrates for the time bar's seconds three
 * times with the interval bar's seconds between; once, or looped while the infinite switch is on.
 */
public class ImageSource2 implements View.OnClickListener {
    public final VibratorActivity activity;
    public final DiscreteSeekBar timeSeekBar;
    public final DiscreteSeekBar intervalSeekBar;
    public final Switch infiniteSwitch;

    public ImageSource2(VibratorActivity activity, DiscreteSeekBar timeSeekBar, DiscreteSeekBar intervalSeekBar, Switch infiniteSwitch) {
        this.activity = activity;
        this.timeSeekBar = timeSeekBar;
        this.intervalSeekBar = intervalSeekBar;
        this.infiniteSwitch = infiniteSwitch;
    }

    @Override
    public void onClick(View v) {
        activity.fab.show();
        if (activity.vibrator == null) {
            activity.vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        } else {
            activity.vibrator.cancel();
        }
        long time = timeSeekBar.getProgress() * 1000L;
        long interval = intervalSeekBar.getProgress() * 1000L;
        activity.vibrator.vibrate(new long[]{0, time, interval, time, interval, time}, infiniteSwitch.isChecked() ? 0 : -1);
    }
}
