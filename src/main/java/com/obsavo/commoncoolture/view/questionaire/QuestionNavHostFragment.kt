/*
 * Adds a ChromeCustomTabNavigator to the nav controller's navigator provider after the base setup,
 * only when the fragment is attached to a context.
 */
package com.obsavo.commoncoolture.view.questionaire

import androidx.navigation.NavController
import androidx.navigation.plusAssign
import com.obsavo.commoncoolture.util.navigation.ChromeCustomTabNavigator

class QuestionNavHostFragment : BaseNavHostFragment() {

    override fun onCreateNavController(navController: NavController) {
        super.onCreateNavController(navController)

        context?.also {
            navController.navigatorProvider += ChromeCustomTabNavigator(it)
        }
    }
}
