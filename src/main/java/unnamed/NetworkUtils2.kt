/*
 * Holds three independent helpers that share no state: grouping name/value pairs from bx objects
 * into a case-insensitive map, reading a feature flag, and checking connectivity.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import com.bytedance.novel.proguard.bx
import com.bytedance.novel.settings.g
import java.util.ArrayList
import java.util.Locale
import java.util.TreeMap

object NetworkUtils2 {
    fun groupByLowercaseKey(list: List<bx>): Map<String, List<String>> {
        // Keys are both lowercased and compared case-insensitively. For example, pairs whose a()
        // returns "Accept" and "accept" share one "accept" list, with values kept in input order.
        val result: MutableMap<String, MutableList<String>> = TreeMap<String, MutableList<String>>(String.CASE_INSENSITIVE_ORDER)

        for (i in list.indices) {
            var key = list[i].a()
            key = key.lowercase(Locale.US)
            var values = result[key]
            if (values == null) {
                values = ArrayList<String>(2)
                result[key] = values
            }
            if (values is ArrayList<String>) {
                values.add(list[i].b())
            }
        }

        return result
    }

    val isFeatureEnabled: Boolean
        get() {
            // The override short-circuits the check; otherwise the chained call's result is used,
            // and any Throwable from it counts as disabled.
            if (FeatureOverride.isEnabled()) {
                return true
            }

            var b: Boolean

            try {
                b = g.䈽.㚕().ஊ()
            } catch (e: Throwable) {
                b = false
            }

            return b
        }

    fun isNetworkConnected(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // activeNetworkInfo is null when there is no default network. Any exception, such as a
            // SecurityException when the network-state permission is missing, falls through to
            // false.
            val ni = cm.activeNetworkInfo
            return ni != null && ni.isConnected
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }
}
