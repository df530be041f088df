/*
 * A base-derived view model that only keeps a private reference to an inventory entry setting view
 * model.
 */
package app.pos.inventory4

import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import com.daldenia.app.pos.pandian.ui.mvvm.viewmodel.PosInventoryEntrySettingViewModel

class InventoryEntryBase(private val viewModel: PosInventoryEntrySettingViewModel) : JetpackBaseViewModel(){
}
