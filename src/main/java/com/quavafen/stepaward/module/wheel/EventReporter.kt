/*
 * Builds and sends the wheel module's tracking events: each public method logs a line under TAG,
 * fills a new JSONObject with string key/value pairs, and passes it to
 * SensorsEventTracker.sendEvent along with an event name. Each numbered reportEvent method puts a
 * fixed set of three or four decoded pairs. reportIndexedEvent adds the caller's index as one
 * value. The track methods route through sendWheelEvent, which puts just their element and action
 * arguments. Any Exception thrown while the pairs are built or sent is printed and dropped, so
 * callers get nothing back either way. TAG is the only shared state and it is never modified.
 */
package com.quavafen.stepaward.module.wheel

import com.obraren.tool.utils.Logger
import com.zensaza.app.StringCipher
import org.json.JSONObject
import unnamed.SensorsEventTracker

/**
 * Logs and sends the tracking events of the wheel module; each event is a JSON object of properties.
 */
object EventReporter {
    /**
     * Decoded once, when the object is first initialized, and then reused as the log tag by every
     * method below, so decode runs only once for it.
     */
    private val TAG = StringCipher.decode("")
    
    /**
     * Every reportEvent method follows this shape: the log call sits before the try, so an
     * exception from Logger.log or from decoding the log message reaches the caller rather than
     * being caught below.
     */
    fun reportEvent01(){
        Logger.log(TAG, StringCipher.decode(""))
        // The try covers decoding every key, value and event name as well as the send, so a
        // failure in any of them skips the send silently.
        try {
            // A new object on each call, so concurrent or repeated calls never share or accumulate
            // properties.
            val property = JSONObject()
            // org.json put replaces an existing key, so if two of these keys decode to the same
            // text, only the later value is sent.
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            // Reached only after all puts succeed; the event name is decoded here, inside the try.
            SensorsEventTracker.sendEvent(StringCipher.decode(""), property)
        } catch (e: Exception) {
            // Only the stack trace is printed; the method still returns normally and nothing is
            // retried.
            e.printStackTrace()
        }
    }
    
    /**
     * Differs from reportEvent01 only in sending four pairs instead of three.
     */
    fun reportEvent02(){
        Logger.log(TAG, StringCipher.decode(""))
        try {
            val property = JSONObject()
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            // The fourth pair is added last; with a repeated key it would overwrite an earlier
            // value rather than add one.
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            SensorsEventTracker.sendEvent(StringCipher.decode(""), property)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * Three pairs, built and sent the same way as reportEvent01.
     */
    fun reportEvent03(){
        Logger.log(TAG, StringCipher.decode(""))
        try {
            val property = JSONObject()
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            SensorsEventTracker.sendEvent(StringCipher.decode(""), property)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    fun reportEvent04(){
        Logger.log(TAG, StringCipher.decode(""))
        try {
            val property = JSONObject()
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            SensorsEventTracker.sendEvent(StringCipher.decode(""), property)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    fun reportEvent05(){
        Logger.log(TAG, StringCipher.decode(""))
        try {
            val property = JSONObject()
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            SensorsEventTracker.sendEvent(StringCipher.decode(""), property)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * Four pairs, the same layout as reportEvent02.
     */
    fun reportEvent06(){
        Logger.log(TAG, StringCipher.decode(""))
        try {
            val property = JSONObject()
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            SensorsEventTracker.sendEvent(StringCipher.decode(""), property)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    fun reportEvent07(){
        Logger.log(TAG, StringCipher.decode(""))
        try {
            val property = JSONObject()
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            SensorsEventTracker.sendEvent(StringCipher.decode(""), property)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    fun reportEvent08(){
        Logger.log(TAG, StringCipher.decode(""))
        try {
            val property = JSONObject()
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            SensorsEventTracker.sendEvent(StringCipher.decode(""), property)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    fun reportEvent09(){
        Logger.log(TAG, StringCipher.decode(""))
        try {
            val property = JSONObject()
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            SensorsEventTracker.sendEvent(StringCipher.decode(""), property)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * Three pairs; like the others, it takes no arguments, so every call sends identical
     * properties.
     */
    fun reportEvent10(){
        Logger.log(TAG, StringCipher.decode(""))
        try {
            val property = JSONObject()
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            SensorsEventTracker.sendEvent(StringCipher.decode(""), property)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    fun reportEvent11(){
        Logger.log(TAG, StringCipher.decode(""))
        try {
            val property = JSONObject()
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            SensorsEventTracker.sendEvent(StringCipher.decode(""), property)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * Three pairs, sent under whatever event name the decode below yields.
     */
    fun reportEvent12(){
        Logger.log(TAG, StringCipher.decode(""))
        try {
            val property = JSONObject()
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            SensorsEventTracker.sendEvent(StringCipher.decode(""), property)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    fun reportEvent13(){
        Logger.log(TAG, StringCipher.decode(""))
        try {
            val property = JSONObject()
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            SensorsEventTracker.sendEvent(StringCipher.decode(""), property)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    fun reportEvent14(){
        Logger.log(TAG, StringCipher.decode(""))
        try {
            val property = JSONObject()
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            SensorsEventTracker.sendEvent(StringCipher.decode(""), property)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    fun reportEvent15(){
        Logger.log(TAG, StringCipher.decode(""))
        try {
            val property = JSONObject()
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            SensorsEventTracker.sendEvent(StringCipher.decode(""), property)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * Three pairs, using the same log-then-try order as the methods above.
     */
    fun reportEvent16(){
        Logger.log(TAG, StringCipher.decode(""))
        try {
            val property = JSONObject()
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            SensorsEventTracker.sendEvent(StringCipher.decode(""), property)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    fun reportEvent17(){
        Logger.log(TAG, StringCipher.decode(""))
        try {
            val property = JSONObject()
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            SensorsEventTracker.sendEvent(StringCipher.decode(""), property)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    fun reportEvent18(){
        Logger.log(TAG, StringCipher.decode(""))
        try {
            val property = JSONObject()
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            SensorsEventTracker.sendEvent(StringCipher.decode(""), property)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    fun reportEvent19(){
        Logger.log(TAG, StringCipher.decode(""))
        try {
            val property = JSONObject()
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            SensorsEventTracker.sendEvent(StringCipher.decode(""), property)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * The only numbered-style method with a parameter; index is neither range-checked nor
     * validated, so zero and negative values are sent as they are.
     */
    fun reportIndexedEvent(index: Int) {
        // String concatenation appends the number's decimal text to the decoded prefix; for index
        // 7 the logged message ends in "7".
        Logger.log(TAG, StringCipher.decode("") + index)
        try {
            val property = JSONObject()
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            // Stored as a string, not a JSON number: index 7 becomes "7", and -2 becomes "-2".
            property.put(StringCipher.decode(""), index.toString())
            // The two fixed pairs and the index pair all go under a single decoded event name, so
            // the index value is the only thing that tells calls apart.
            SensorsEventTracker.sendEvent(StringCipher.decode(""), property)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * Four pairs, declared after reportIndexedEvent but independent of it.
     */
    fun reportEvent20(){
        Logger.log(TAG, StringCipher.decode(""))
        try {
            val property = JSONObject()
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            SensorsEventTracker.sendEvent(StringCipher.decode(""), property)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * Three pairs; the last of the numbered reporters.
     */
    fun reportEvent21(){
        Logger.log(TAG, StringCipher.decode(""))
        try {
            val property = JSONObject()
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            property.put(StringCipher.decode(""), StringCipher.decode(""))
            SensorsEventTracker.sendEvent(StringCipher.decode(""), property)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each track method decodes its two arguments before sendWheelEvent runs, so a decode failure
     * here happens outside that method's try and reaches the caller.
     */
    fun trackRedPacketShown() {
        sendWheelEvent(StringCipher.decode(""), StringCipher.decode(""))
    }

    /**
     * Same path as trackRedPacketShown, with its own decoded element and action.
     */
    fun trackOpenClick() {
        sendWheelEvent(StringCipher.decode(""), StringCipher.decode(""))
    }

    fun trackRewardReceived() {
        sendWheelEvent(StringCipher.decode(""), StringCipher.decode(""))
    }

    fun trackResultClosed() {
        sendWheelEvent(StringCipher.decode(""), StringCipher.decode(""))
    }

    fun trackExtraDialogShown() {
        sendWheelEvent(StringCipher.decode(""), StringCipher.decode(""))
    }

    fun trackExtraOpenClick() {
        sendWheelEvent(StringCipher.decode(""), StringCipher.decode(""))
    }

    fun trackExtraRewardReceived() {
        sendWheelEvent(StringCipher.decode(""), StringCipher.decode(""))
    }

    fun trackExtraResultClosed() {
        sendWheelEvent(StringCipher.decode(""), StringCipher.decode(""))
    }

    fun trackNoAdDialogShown() {
        sendWheelEvent(StringCipher.decode(""), StringCipher.decode(""))
    }

    fun trackNoAdCloseClick() {
        sendWheelEvent(StringCipher.decode(""), StringCipher.decode(""))
    }

    fun trackNoAdAgainClick() {
        sendWheelEvent(StringCipher.decode(""), StringCipher.decode(""))
    }

    /**
     * Shared sender for the track methods: the two properties come from the arguments, while the
     * keys and the event name are fixed decoded strings. All track calls therefore share one event
     * name and differ only in element and action.
     */
    private fun sendWheelEvent(element: String, action: String) {
        // Only element is logged; action does not appear in the log line.
        Logger.log(TAG, element)
        try {
            val property = JSONObject()
            // For a call with element "a" and action "b", the sent object holds two pairs, one
            // with value "a" and one with value "b", under the two decoded keys.
            property.put(StringCipher.decode(""), element)
            property.put(StringCipher.decode(""), action)
            // Each sent object has exactly these two pairs, fewer than the numbered reporters
            // send.
            SensorsEventTracker.sendEvent(StringCipher.decode(""), property)
        } catch (e: Exception) {
            // As in the other methods, the failure is printed and the caller continues without
            // knowing the event was not sent.
            e.printStackTrace()
        }
    }
}
