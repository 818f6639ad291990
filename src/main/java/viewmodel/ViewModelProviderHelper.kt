package viewmodel

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** ViewModelProvider with the owner's default factory. */
class ViewModelProviderHelper(owner: ViewModelStoreOwner) : ViewModelProvider(owner)
