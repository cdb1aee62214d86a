/*
 * Navigates the given controller to the categories destination through a global action, with an
 * empty argument bundle and no navigation options.
 */
package app.main

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavController
import com.obsavo.commoncoolture.R

object NavigateToCategoriesAction : (NavController, Context) -> Unit {
    override fun invoke(controller: NavController, context: Context) {
        controller.navigate(R.id.global_action_to_categories, Bundle(), null)
    }
}
