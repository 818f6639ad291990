package app.valmeto.callbacks;

import androidx.fragment.app.Fragment;

/**
 * Empty common base for fragments; adds nothing to Fragment.
 */
public abstract class BaseFragment extends Fragment {
}
