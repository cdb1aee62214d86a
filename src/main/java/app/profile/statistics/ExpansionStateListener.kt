/*
 * Turns each expand or collapse of a category statistics panel into one of two tracking calls on
 * the view model's tracking service.
 */
package app.profile.statistics

import com.obsavo.commoncoolture.viewmodel.main.MainViewModel
import com.github.florent37.expansionpanel.ExpansionLayout

class ExpansionStateListener(private val viewModel: MainViewModel) : ExpansionLayout.Listener {

    override fun onExpansionChanged(expansionLayout: ExpansionLayout?, expanded: Boolean) {
        // A true flag sends the expand event, and false sends the collapse event.
        if (expanded) {
            viewModel.mixpanelService.trackExpandCategoryStats()
        } else {
            viewModel.mixpanelService.trackUnexpandCategoryStats()
        }
    }
}
