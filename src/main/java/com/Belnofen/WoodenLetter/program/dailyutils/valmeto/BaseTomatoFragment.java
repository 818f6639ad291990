/*
 * Declares an empty abstract Fragment subclass; it adds no fields or methods, so subclasses get
 * plain Fragment behaviour.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.valmeto;

import androidx.fragment.app.Fragment;

public abstract class BaseTomatoFragment extends Fragment {
}
