/*
 * Declares an empty Fragment subclass that adds no state or behaviour of its own.
 */
package app.host;

import androidx.fragment.app.Fragment;

public class PlaceholderFragment extends Fragment {
}
