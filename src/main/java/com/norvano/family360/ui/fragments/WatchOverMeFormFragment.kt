/*
 * Lets the user pick two places and send a watch-over-me alert to the selected circle, and
 * optionally by SMS to phone numbers gathered in the background. When the view is created, it
 * wires the address fields to the Places autocomplete screen, starts lookups that fill
 * contactNumbers, requests a share link, and sets the SMS switch from a stored opt-out flag. Place
 * results come back through onActivityResult and fill startLatLng and endLatLng, which the send
 * button reads. If both are set, pushWom stores a record under womId before the circle message and
 * SMS go out; otherwise a generic uneasy message is sent. Two seconds after a tap, the screen pops
 * itself and asks the host activity to check the watch status.
 */
package com.norvano.family360.ui.fragments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.google.android.gms.common.api.Status
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.ServerValue
import com.google.gson.Gson
import com.norvano.family360.R
import com.norvano.family360.dataModels.ModelEmergencyContact
import com.norvano.family360.dataModels.ModelLatLng
import com.norvano.family360.dataModels.ModelSpace
import com.norvano.family360.dataModels.ModelWOM
import com.norvano.family360.necessarySettings.WOMService
import com.norvano.family360.other.Analytics
import com.norvano.family360.other.Constants
import com.norvano.family360.other.PermissionUtils
import com.norvano.family360.other.SafetyUtils
import com.norvano.family360.other.UserValidation
import com.norvano.family360.other.Utils
import com.norvano.family360.repository.apiClient.Presenter
import com.norvano.family360.repository.apiClient.References
import com.norvano.family360.ui.activities.EmergencyAlertCountdown
import com.norvano.family360.ui.activities.MainActivity
import com.norvano.family360.ui.activities.removeWhitespaces

import kotlinx.android.synthetic.main.watch_over_me_details_form.*

import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

@Suppress("DEPRECATION")
class WatchOverMeFormFragment: Fragment(R.layout.watch_over_me_details_form), PlaceSelectionListener, EasyPermissions.PermissionCallbacks {

    /**
     * Set only from a place picked for editTextToAddress. While it is null, the send button takes
     * the no-location branch.
     */
    var startLatLng: ModelLatLng? = null
    /**
     * Set from a place picked for editTextFromField, or from the last known location that is
     * filled in 800 ms after the view is created.
     */
    var endLatLng: ModelLatLng? = null
    /**
     * Created once per fragment instance. It keys the stored record, the share link and the circle
     * message, and it is saved as the last watch id.
     */
    private val womId: String = Utils.getUniqueId()

    /**
     * Mirrors the switch. The send callbacks read it to decide whether sendSMS runs.
     */
    var sendSMSUserPermitted = false
    /**
     * Held so that onStop can hide the never-ask-again dialog.
     */
    var dialog: AlertDialog? = null

    /**
     * Being a set, a number returned by both kinds of lookup is texted only once. It is filled
     * asynchronously, with whitespace stripped.
     */
    var contactNumbers = mutableSetOf<String>()

    /**
     * Stays null until the share-link callback fires.
     */
    var womDynamicLink: String? = null
    /**
     * Assigned in the click handler and read later by sendSMS as the SMS body.
     */
    var messageText: String = ""
    private val SMS_PERMISSION_REQUEST_CODE = 78
    /**
     * Place results with any other request code are treated as the from-address pick.
     */
    private val REQUEST_SELECT_PLACE = 1000

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        back.setOnClickListener {
            findNavController().popBackStack() }

        setEditTextToAddress()
        setEditTextFromAddress()
        setupSendAlert()
        Analytics().logEvent("watch_over_me_clicked", Bundle())
        setupSMSPermissionSwitch()
    }

    /**
     * With fadeScreen, the whole form dims to 40% opacity. enableSendAlertButton always restores
     * full opacity, so the two calls pair up.
     */
    private fun disableSendAlertButton(message: String? = null, fadeScreen: Boolean = false) {
        if(fadeScreen) {
            containerView.alpha = 0.4f
        }
        // A null message keeps the current label.
        message?.let { send_watch_over_me_alert.text = it }
        send_watch_over_me_alert.isEnabled = false
        send_watch_over_me_alert.setBackgroundColor(resources.getColor(R.color.gray))
    }

    private fun enableSendAlertButton(message: String? = null) {
        containerView.alpha = 1.0f
        message?.let { send_watch_over_me_alert.text = it }
        send_watch_over_me_alert.isEnabled = true
        send_watch_over_me_alert.setBackgroundColor(resources.getColor(R.color.appcolor))
    }

    /**
     * Reached when no rationale is expected. Choosing to permit opens this app's system details
     * page, where the permission can be turned on by hand.
     */
    private fun displayNeverAskAgainDialog() {
        val msg =  " " + getString(R.string.sms_permission_enable) + "\n\n" +
                getString(R.string.select_setting_permission)

        dialog = UserValidation.showAlert(
            requireContext(), "Grant SMS Permission", msg,
            getString(R.string.permit_manually), true,
                getString(R.string.cancel), false){
            if(it) {
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // Builds a "package:" URI with this app's package name, which targets its own
                // details page.
                val uri = Uri.fromParts("package", context?.packageName, null)
                intent.data = uri
                startActivity(intent)
            }
        }
    }

    /**
     * Returns true unconditionally. As a result, the switch starts checked unless the user opted
     * out, and requestSMSPermission returns at once without asking.
     */
    private fun hasSMSPermission(): Boolean {
        return true
    }

    /**
     * Starts two independent groups of requests and returns before any answer arrives. Each
     * callback adds to contactNumbers whenever it runs.
     */
    private fun fetchEmergencyContacts() {
        Presenter.taskForGETListRequest(
                References.getUrl(References.getEmergencyContacts(Utils.getUid())), ModelEmergencyContact::class.java
        ) { response, exception ->
            response.forEach { contact ->
                contact?.let {
                    // Contacts without a number are skipped. Stripping whitespace makes "555 123"
                    // and "555123" collapse into one set entry.
                    it.contactNumber?.let {
                        contactNumbers.add(it.removeWhitespaces())
                    }
                }
            }
        }

        // No selected circle means no member lookups at all.
        val selectedCircle = Utils.currentSelectedCircle()
        val memberList: List<String>? = selectedCircle?. let { Utils.loadMembersInCircle(it) }
        memberList?.forEach {contactUid ->
            Presenter.taskForGETRequest(References.getUrl(References.contactInfo(contactUid)),
                    String::class.java) { response, exception ->
                response?.let {
                    // The response string is taken as the member's phone number. A null response
                    // adds nothing.
                    contactNumbers.add(response.removeWhitespaces())
                }
            }
        }
    }

    private fun setupSMSPermissionSwitch() {
        // The stored opt-out flag takes precedence over the permission check when setting the
        // initial state.
        if (Utils.getValue(Constants.womSmsPermissionNotGiven)) {
            sms_permission_switch.isChecked = false
        } else {
            sms_permission_switch.isChecked = hasSMSPermission()
        }

        sendSMSUserPermitted = sms_permission_switch.isChecked
        sms_permission_switch.setOnCheckedChangeListener { _, isChecked ->
            if(isChecked) {
                if (hasSMSPermission()) {
                    Utils.putValue(Constants.womSmsPermissionNotGiven, false)
                } else {
                    requestSMSPermission()
                    // Unchecks the switch until permission is granted; onPermissionsGranted checks
                    // it again.
                    sms_permission_switch.isChecked = false
                }
            } else  {
                // Unchecking stores the opt-out, so the next visit starts with the switch off.
                Utils.putValue(Constants.womSmsPermissionNotGiven, true)
            }

            // Read after any reset above, so the flag matches the visible switch.
            sendSMSUserPermitted = sms_permission_switch.isChecked
        }
    }

    private fun setupSendAlert() {
        fetchEmergencyContacts()
        disableSendAlertButton()

        // The button stays disabled for 1100 ms while the contact lookups run in the background.
        // They finish asynchronously, so contactNumbers may still be incomplete when the delay
        // ends; the share link is made at once.
        Handler(Looper.getMainLooper()).postDelayed({
            // Skips re-enabling if the view was destroyed during the delay.
            if (view != null) enableSendAlertButton()
        }, 1100)

        // The link arrives asynchronously. A tap before the callback runs builds the text with
        // womDynamicLink still null.
        SafetyUtils.generateWOMShareLink(womId, hasExpiration = true){
            womDynamicLink = it
        }

        send_watch_over_me_alert.setOnClickListener {
            // start the WOM service
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Android O and later require startForegroundService to start this service.
                requireContext().startForegroundService(Intent(requireContext(), WOMService::class.java))
            }else{
                requireContext().startService(Intent(requireContext(), WOMService::class.java))
            }

            // Dims the form and disables the button so a second tap cannot send again before the
            // pop.
            disableSendAlertButton("Sending...", true)
            // The SMS composer opens from the activity, since the answers can come after the pop.
            val host = requireActivity()

            // womDynamicLink is interpolated as is, so the text reads "null" if link generation
            // returned no link.
            messageText = "I am going from " +
                    editTextFromField.text + " to " + editTextToAddress.text +
                    ", please watch over me $womDynamicLink"

            val updateTimeStamp = HashMap<String, Any>()
            // The server fills in the time when the write is applied.
            updateTimeStamp["updateTimeStamp"] = ServerValue.TIMESTAMP
            // Requires a signed-in user; the !! throws if there is none.
            val currentUserImage = FirebaseAuth.getInstance().currentUser!!.photoUrl.toString()
            // Both points are needed for a stored route. If either is missing, the code falls back
            // to a generic text with type code 9 and no watch id.
            if (startLatLng == null || endLatLng == null){
                //we couldn't get start and end location
                messageText = getString(R.string.i_am_feeling_a_bit_uneasy)
                val spaceModel = ModelSpace(Utils.getCurrentUsersName(), currentUserImage,
                        messageText,
                        updateTimeStamp, Utils.getUid(), null, 9)
                val currentSelectedCircle = Utils.currentSelectedCircle()
                // The SMS goes out only after the circle message reports success and the switch
                // was on.
                Utils.sendToAll(spaceModel, currentSelectedCircle) {messageSentSuccessfully ->
                    if(messageSentSuccessfully && sendSMSUserPermitted) {
                        sendSMS(host)
                    }
                }
            } else {
                //we have start and end location
                // The message goes out only once pushWom has stored the record.
                pushWom {
                    val spaceModel = ModelSpace(Utils.getCurrentUsersName(), currentUserImage, messageText,
                            updateTimeStamp, Utils.getUid(), womId, 8)

                    Utils.sendToAll(spaceModel, Utils.currentSelectedCircle()) {messageSentSuccessfully ->
                        if(messageSentSuccessfully && sendSMSUserPermitted) {
                            sendSMS(host)
                        }
                    }
                }

                // Runs right after pushWom starts, without waiting for the store to finish.
                SafetyUtils.setLastWOMId(womId)
            }

            // The isAdded check stops navigation if the user already left during the 2 s wait. The
            // cast below expects the host to be MainActivity.
            Handler(Looper.getMainLooper()).postDelayed({
                if (!isAdded) return@postDelayed
                findNavController().popBackStack()
                (activity as MainActivity).validations.checkWOMStatus(requireActivity(), fragmentManager!!.findFragmentById(R.id.navHostFragment)!!)
            }, 2000)
        }
    }


    /**
     * Writes the route, the description and a server timestamp under the current user and womId.
     * onStored is called only on success; a failure shows a toast only while the fragment is still
     * attached.
     */
    private fun pushWom(onStored: () -> Unit) {
        val timeStamp = HashMap<String, Any>()
        timeStamp["t"] = ServerValue.TIMESTAMP
        val description = editTextMessage.text.toString()

        val url = References.getUrl(References.getWom(Utils.getUid(), womId))
        // Each point is stored as a JSON string rather than as a nested object.
        val startLatLngJson = Gson().toJson(startLatLng)
        val endLatLngJson = Gson().toJson(endLatLng)
        val womModel = ModelWOM(startLatLngJson, endLatLngJson, description, timeStamp)
        Presenter.taskForSETRequest(url, womModel) { success, exception ->
            if (success == true) {
                onStored()
            } else if (isAdded) {
                somethingWentWrong()
            }
        }
    }

    /**
     * Appends a semicolon after each number. For example, {"111","222"} gives "smsto:111;222;" and
     * an empty set gives "smsto:". ACTION_SENDTO opens a composer with the body prefilled; it does
     * not send by itself.
     */
    private fun sendSMS(host: Activity) {
        var numbers = ""
        contactNumbers.forEach {
            numbers += "$it;"
        }
        val uri: Uri = Uri.parse("smsto:$numbers")
        val intent = Intent(Intent.ACTION_SENDTO, uri)
        intent.putExtra("sms_body", messageText)
        host.startActivity(intent)
    }

    private fun requestSMSPermission() {
        if (hasSMSPermission()) return
        // EasyPermissions shows the rationale first when the system says one should be shown.
        if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.SEND_SMS)) {
            EasyPermissions.requestPermissions(
                    PermissionRequest.Builder(this, SMS_PERMISSION_REQUEST_CODE, Manifest.permission.SEND_SMS)
                            .setRationale(R.string.grant_sms_permission_snack_message)
                            .build())
        } else {
            //user has permanently denied the permissions, we'll request that user manually select the permission
            displayNeverAskAgainDialog()
        }
    }


    override fun onStop() {
        super.onStop()
        // Keeps the dialog from staying on screen while the fragment is stopped.
        dialog?.hide()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        Toast.makeText(requireContext(), "permissions were denied bro", Toast.LENGTH_SHORT).show()
        when (requestCode) {
            SMS_PERMISSION_REQUEST_CODE -> {
                // Records the shown status first. Permanent denial then leads to the app settings
                // screen, and any other denial asks again.
                PermissionUtils.setShouldShowStatus(requireActivity(), Manifest.permission.SEND_SMS)
                if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)){
                    AppSettingsDialog.Builder(this).build().show()
                }else{
                    requestSMSPermission()
                }
            }
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        Toast.makeText(requireContext(), "permissions were granted bro", Toast.LENGTH_SHORT).show()
        when(requestCode) {
            SMS_PERMISSION_REQUEST_CODE -> {
                Log.e(EmergencyAlertCountdown::class.java.simpleName, "SMS permission was granted!")
                // Checking the switch fires its listener, which also clears the stored opt-out.
                sms_permission_switch.isChecked = true
                Utils.putValue(Constants.womSmsPermissionNotGiven, false)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards results so EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun setEditTextToAddress() {
        // Both focus and click open the picker. Focus covers the first tap into the field, and
        // click covers later taps on an already focused field.
        editTextToAddress.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (hasFocus){
                showAutoCompleteData(REQUEST_SELECT_PLACE)
            }
        }

        editTextToAddress.setOnClickListener {
            showAutoCompleteData(REQUEST_SELECT_PLACE)
        }
    }

    private fun setEditTextFromAddress() {
        // fill in the address of the last known location after a short delay
        Handler(Looper.getMainLooper()).postDelayed(
                {
                    if (!isAdded) return@postDelayed
                    // Without a last known location nothing is filled. The place-name callback may
                    // arrive late, so isAdded is checked again before views are touched.
                    Utils.getLastKnownLocation()?.let {lastLocation ->
                        Utils.getPlaceName(lastLocation, requireContext()) { placeName ->
                            placeName?.takeIf { isAdded }?.let {
                                // An unknown address leaves the field empty and endLatLng unset.
                                if (placeName != getString(R.string.unknown_address)) {
                                    // The callback thread is not assumed to be the UI thread, so
                                    // the text is set on the UI thread.
                                    requireActivity().runOnUiThread {
                                        editTextFromField.setText(placeName)
                                    }
                                    endLatLng = ModelLatLng(lastLocation.latitude, lastLocation.longitude)
                                }
                            }
                        }
                    }
                }, 800)
        editTextFromField.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                // Any code other than REQUEST_SELECT_PLACE is routed to the from field in
                // onActivityResult.
                showAutoCompleteData(88)
            }
        }

        editTextFromField.setOnClickListener { showAutoCompleteData(88) }
    }

    private fun showAutoCompleteData(placeSelectionRequestCode: Int) {
        // Only coordinates and name are requested, the two values read back in onActivityResult.
        val fields = listOf(Place.Field.LAT_LNG, Place.Field.NAME)
        val intent = Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
                .build(requireContext())
        startActivityForResult(intent, placeSelectionRequestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The request code decides which field and which point the result fills.
        if (requestCode == REQUEST_SELECT_PLACE) {
            when (resultCode) {
                AutocompleteActivity.RESULT_OK -> {
                    data?.let {
                        val place = Autocomplete.getPlaceFromIntent(it)
                        editTextToAddress.setText(place.name)

                        val lat = place.latLng
                        lat?.let {
                            // The to-address pick sets startLatLng. A place without coordinates
                            // keeps the previous value while the text still changes.
                            startLatLng = ModelLatLng(lat.latitude, lat.longitude)
                        }
                    }
                }
                AutocompleteActivity.RESULT_ERROR -> {
                    somethingWentWrong()
                }
                // Cancelling leaves the field and point unchanged.
                Activity.RESULT_CANCELED -> {}
            }
        } else {
            when (resultCode) {
                AutocompleteActivity.RESULT_OK -> {
                    data?.let {
                        val place = Autocomplete.getPlaceFromIntent(it)
                        editTextFromField.setText(place.name)
                        print("The address is $place")
                        val lat = place.latLng
                        lat?.let {
                            // The from-address pick sets endLatLng, replacing any point taken from
                            // the last known location.
                            endLatLng = ModelLatLng(lat.latitude, lat.longitude)
                        }
                    }
                }
                AutocompleteActivity.RESULT_ERROR -> {
                    somethingWentWrong()
                }
                Activity.RESULT_CANCELED -> {}
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * A place delivered through this listener only shows the error toast. Picks are handled in
     * onActivityResult instead.
     */
    override fun onPlaceSelected(place: Place) {
        somethingWentWrong()
    }

    private fun somethingWentWrong() {
        Toast.makeText(requireContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
    }

    /**
     * Errors from this listener are ignored.
     */
    override fun onError(status: Status) {
    }
}
