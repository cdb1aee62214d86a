/*
 * Navigation component navigator, registered under the name "chrome", that opens a destination's
 * URI in a Custom Tab by building an ACTION_VIEW intent with Custom Tabs extras by hand.
 * Destination reads two color resource ids from the navigation XML when it is inflated. navigate
 * then resolves those ids to colors, packs them into the light color scheme, adds enter and exit
 * animations and starts the activity from the application context. Nothing is pushed onto the back
 * stack: navigate returns null and popBackStack always reports success.
 */
package com.obsavo.commoncoolture.util.navigation

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.util.SparseArray

import androidx.core.content.ContextCompat
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

import com.obsavo.commoncoolture.R

@Navigator.Name("chrome")
class ChromeCustomTabNavigator(
    private val appContext: Context
) : Navigator<ChromeCustomTabNavigator.Destination>() {
    override fun createDestination(): Destination =
        Destination(this)

    override fun navigate(
        destination: Destination,
        args: Bundle?,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ) : NavDestination? {
        val intent = Intent(Intent.ACTION_VIEW)
        // The enter animations go in the options bundle passed to startActivity, while the exit
        // pair travels as an intent extra for the browser to play when the tab closes.
        val bundle = ActivityOptions.makeCustomAnimation(appContext,
            R.anim.nav_default_enter_anim, R.anim.nav_default_pop_enter_anim).toBundle()
        intent.putExtra("android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE",
            ActivityOptions.makeCustomAnimation(appContext,
                R.anim.nav_default_exit_anim, R.anim.nav_default_pop_exit_anim).toBundle())
        // The toolbar color is forced to be fully opaque
        val toolbarColor: Int = (0xff shl 24) or
            // For example, 0x80336699 becomes 0xFF336699; a resource id of 0 from an unset
            // attribute cannot be resolved here.
            ContextCompat.getColor(appContext, destination.toolbarColorRes)
        val secondaryToolbarColor = ContextCompat.getColor(appContext, destination.secondaryToolbarColorRes)
        val colorSchemeParams = SparseArray<Bundle>()
        val lightColorSchemeBundle = Bundle()
        lightColorSchemeBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor)
        lightColorSchemeBundle.putInt("android.support.customtabs.extra.SECONDARY_TOOLBAR_COLOR", secondaryToolbarColor)
        // Key 1 is the Custom Tabs light scheme, and no dark scheme entry is added.
        colorSchemeParams.put(1, lightColorSchemeBundle)

        // Custom Tabs recognises the intent by the presence of the session extra, so a null binder
        // is stored when none exists.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            val bundleWithNullSession = Bundle()
            bundleWithNullSession.putBinder("android.support.customtabs.extra.SESSION", null)
            intent.putExtras(bundleWithNullSession)
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)

        val emptyBundle = Bundle()
        intent.putExtras(emptyBundle)
        val colorSchemeBundle = Bundle()
        colorSchemeBundle.putSparseParcelableArray("androidx.browser.customtabs.extra.COLOR_SCHEME_PARAMS",
            colorSchemeParams)
        intent.putExtras(colorSchemeBundle)
        // Share state 0 is the Custom Tabs default share setting.
        val shareState = 0
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", shareState)
        // The URI must be a Parcelable under the key "uri" in args; missing args or a missing key
        // throws a NullPointerException here, before any activity starts.
        intent.data = args?.getParcelable<Uri>("uri")!!
        appContext.startActivity(intent, bundle)
        // Returning null tells the navigation controller that no destination was added to its back
        // stack.
        return null
    }

    /**
     * Reports a successful pop without keeping any stack of its own.
     */
    override fun popBackStack(): Boolean {
        return true
    }

    class Destination(navigator: Navigator<out NavDestination>) :
        NavDestination(navigator) {

        /**
         * Both ids are filled only in onInflate and stay 0 when the XML omits the attribute.
         */
        var toolbarColorRes: Int = 0
            private set
        var secondaryToolbarColorRes: Int = 0
            private set

        override fun onInflate(context: Context, attrs: AttributeSet) {
            super.onInflate(context, attrs)
            val attributes = context.obtainStyledAttributes(
                attrs, R.styleable.ChromeCustomTabNavigator, 0, 0)
            this.toolbarColorRes = attributes.getResourceId(R.styleable.ChromeCustomTabNavigator_toolbarColor, 0)
            this.secondaryToolbarColorRes = attributes.getResourceId(R.styleable.ChromeCustomTabNavigator_secondaryToolbarColor, 0)
            attributes.recycle()
        }
    }

}
