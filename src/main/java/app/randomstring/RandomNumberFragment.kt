/*
 * Hosts the random number screen and holds what its click listener relies on: the view binding,
 * the results of the current draw, the upper bound, the count and single draws. getMaxPlusOne
 * turns the typed maximum into an exclusive bound. getCount uses that bound to size the range, and
 * the listener passes it with the minimum to generateUniqueNumber. The listeners are attached in
 * onViewCreated, after onCreateView has set binding.
 */
package app.randomstring

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.text.StringUtils
import com.Belnofen.WoodenLetter.app.widget.anniversary.CheckedChangeDispatcher
import com.Belnofen.WoodenLetter.databinding.FragmentRandomNumberGenerateBinding
import com.litesuits.common.utils.RandomUtil
import java.math.BigInteger

class RandomNumberFragment : Fragment() {

    /**
     * Set in onCreateView; reading it before then throws, as for any uninitialised lateinit.
     */
    lateinit var binding: FragmentRandomNumberGenerateBinding

    /**
     * Holds the current draw as strings: the listener clears it for each draw, and the copy action
     * reads it.
     */
    val results = ArrayList<String>()

    /**
     * For example, a max field of 10 gives 11. toLong throws on text that is no Long, so callers
     * check the field first.
     */
    fun getMaxPlusOne(): BigInteger {
        return BigInteger.valueOf(
            binding.rangeMaxNumberText.getText().toString().toLong() + 1L
        ) // max + 1
    }

    fun getCount(): Int {
        var text = binding.numberEditText.getText().toString()
        if (StringUtils.isEmpty(text)) {
            return 1
        }
        val num = text.toInt()
        // This is the count of whole numbers from min to max inclusive; for example, 0 to 99 gives
        // 100 - 0 = 100.
        val rangeSize = getMaxPlusOne().toLong() - binding.rangeMinNumberText.getText().toString().toLong()
        // Only when the count exceeds the range size: without repeats it is capped to the range
        // size and to 2000, e.g. range 5 to 10 and count 8 gives 6. With repeats it is capped to
        // 2000.
        return if (num > rangeSize) {
            // 不允许重复时，生成的数量最多为范围内的数字个数，也不大于2000个
            if (!binding.repeatAllowed.isChecked) {
                minOf(rangeSize, 2000L).toInt()
            } else {
                minOf(num, 2000)
            }
        } else {
            // 限制生成的数字不要小于1个，不要大于2000个
            when {
                // Within the range size, values below 1 become 1. Values above 2000 become 2000,
                // and the field is rewritten so that it shows the cap.
                num < 1 -> 1
                num > 2000 -> {
                    text = "2000"
                    binding.numberEditText.setText(text)
                    2000
                }
                else -> num
            }
        }
    }

    fun generateUniqueNumber(min: BigInteger, max: BigInteger): String {
        // Both bounds have passed the listener's Int-range check, the max plus one included, so
        // toInt keeps their values.
        val randomNumber = RandomUtil.getRandom(min.toInt(), max.toInt()).toString()
        // Results are compared as strings, which works because each one is the plain toString of
        // an Int.
        return if (results.contains(randomNumber)) {
            if (!binding.repeatAllowed.isChecked) {
                // Without repeats, this draws again until a value not yet in results comes up.
                // getCount keeps the count at most the range size, so enough distinct values
                // exist.
                generateUniqueNumber(min, max)
            } else {
                randomNumber
            }
        } else {
            randomNumber
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRandomNumberGenerateBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Mode 0 draws and mode 1 copies; both listeners share this fragment's results list.
        binding.button.setOnClickListener(RandomNumberClickListener(this, 0))

        binding.copy.setOnClickListener(RandomNumberClickListener(this, 1))

        binding.repeatAllowed.setOnCheckedChangeListener(CheckedChangeDispatcher(10, this))
    }
}
