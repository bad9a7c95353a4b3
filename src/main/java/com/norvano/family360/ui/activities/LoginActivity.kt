/*
 * Signs a user in with Google or Facebook by turning the provider's token into a Firebase
 * credential, then sends them on by account state. onCreate runs initViews, which builds the
 * Google and Facebook clients and listeners. It also computes moveToRequestPermissionScreen from
 * the current location permissions. Both provider results come back through onActivityResult and
 * end in the same Firebase sign-in branch. New users go to EditUserInfo, after a default name and
 * photo are set if they have no display name. Returning users go to RequestPermission or
 * MainActivity, and in both cases this activity finishes.
 */
package com.norvano.family360.ui.activities

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.UserProfileChangeRequest
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.norvano.family360.R
import com.norvano.family360.other.Constants
import com.norvano.family360.other.UserValidation
import com.norvano.family360.other.Utils

/**
 * Serves as its own connection-failure listener, because enableAutoManage in initViews is given
 * this activity as the listener.
 */
class LoginActivity : AppCompatActivity(), GoogleApiClient.OnConnectionFailedListener {

    var googleSignIn: Button? = null
    var facebookSignIn: Button? = null
    var progressBarHolder: FrameLayout? = null
    private var mGoogleApiClient: GoogleApiClient? = null
    private var authStateListener: FirebaseAuth.AuthStateListener? = null
    private var mAuth: FirebaseAuth? = null
    private var databaseReference: DatabaseReference? = null
    var loginButton: LoginButton? = null
    var callbackManager: CallbackManager? = null
    var inAnimation: AlphaAnimation? = null
    var outAnimation: AlphaAnimation? = null
    /**
     * Set once in initViews from the permission state at creation and read only by
     * moveToMainActivity, so a permission granted later while this screen is open does not change
     * where returning users go.
     */
    var moveToRequestPermissionScreen: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.login_page)
        initViews()
        // Posts the alert 200 ms later on the main looper, after the layout is set. No flag is
        // stored, so the alert appears each time the activity is created.
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            showInfoDialogOnce()
        }, 200)
    }

    private fun showInfoDialogOnce() {
        // The trailing lambda is the alert's callback and does nothing, so dismissing the alert
        // only closes it.
        UserValidation.showAlert(
            this,
            getString(R.string.important),
            getString(R.string.important_login_info),
        ) {
        }
    }

    private fun initViews() {
        databaseReference = FirebaseDatabase.getInstance().reference
        mAuth = FirebaseAuth.getInstance()
        googleSignIn = findViewById(R.id.gmail)
        progressBarHolder = findViewById(R.id.progressBarHolder)
        facebookSignIn = findViewById(R.id.facebook)
        val privacy = findViewById<TextView>(R.id.privacy)
        // Opens the privacy page with ACTION_VIEW, which hands the URI to whatever app handles it,
        // usually a browser.
        privacy.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://privacy-policy.example/home")
            startActivity(intent)
        }

        // The ID token is requested with the web client id because handleSignInResult builds the
        // Firebase credential from acct.idToken. Email and profile add those fields to the
        // returned account.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .requestProfile()
            .build()

        // enableAutoManage ties connecting and disconnecting the client to this activity's
        // lifecycle and sends failures to onConnectionFailed.
        mGoogleApiClient = GoogleApiClient.Builder(this)
            .enableAutoManage(this, this)
            .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
            .build()

        googleSignIn?.setOnClickListener {
            Toast.makeText(this, "Loading your accounts...", Toast.LENGTH_SHORT).show()
            signIn()
        }

        // Must exist before registerCallback, and every onActivityResult is forwarded to it so the
        // Facebook SDK can deliver login results to the callback below.
        callbackManager = CallbackManager.Factory.create()
        loginButton = findViewById<View>(R.id.login_button) as LoginButton
        // The LoginButton asks for email and public_profile, while the custom facebookSignIn
        // button below asks only for public_profile.
        loginButton!!.setReadPermissions("email", "public_profile")
        loginButton!!.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            // A null result is ignored. onCancel and onError do nothing, and no progress overlay
            // has been shown at that point, so nothing needs hiding.
            override fun onSuccess(loginResult: LoginResult?) {
                loginResult?.let { handleFacebookAccessToken(it.accessToken) }
            }

            override fun onCancel() {
            }

            override fun onError(exception: FacebookException) {
            }

        })

        facebookSignIn?.setOnClickListener {
            LoginManager.getInstance().logInWithReadPermissions(this,listOf("public_profile"))
        }

        // On API 29 and above both fine and background location are required. For example, on API
        // 30 with fine granted but background denied, the flag becomes true and returning users
        // are sent to RequestPermission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if(ContextCompat.checkSelfPermission(applicationContext, ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(applicationContext, ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                moveToRequestPermissionScreen = true
            }
        }
        // Background location is not a separate permission before Android 10
        else if(ContextCompat.checkSelfPermission(applicationContext, ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED){
            moveToRequestPermissionScreen = true
        }

        findViewById<View>(R.id.child_account_setup).setOnClickListener {
            startActivity(Intent(this, ChildAccountSetup::class.java))
        }
    }

    /**
     * A new 200 ms fade-in is created on each call and attached to the overlay as it becomes
     * visible.
     */
    private fun showProgress() {
        inAnimation = AlphaAnimation(0f, 1f)
        inAnimation?.duration = 200
        progressBarHolder?.animation = inAnimation
        progressBarHolder?.visibility = View.VISIBLE
    }

    /**
     * Visibility switches to GONE at once, so the fade-out attached here has no visible effect on
     * the hidden view.
     */
    private fun hideProgress() {
        outAnimation = AlphaAnimation(1f, 0f)
        outAnimation?.duration = 200
        progressBarHolder?.animation = outAnimation
        progressBarHolder?.visibility = View.GONE
    }


    /**
     * The default super call finishes this activity, and moveTaskToBack then sends the whole task
     * to the background.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        hideProgress()
        moveTaskToBack(true)
    }

    /**
     * The chosen account comes back in onActivityResult under RC_SIGN_IN.
     */
    private fun signIn() {
        val signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient)
        startActivityForResult(signInIntent, RC_SIGN_IN)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Hands a Facebook login result to the callback registered in initViews, which alone
        // exchanges its token with Firebase.
        callbackManager!!.onActivityResult(requestCode, resultCode, data);

        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == RC_SIGN_IN) {
            // A null result is treated as a failure and shown as a toast. Otherwise
            // handleSignInResult decides what happens next.
            val result = Auth.GoogleSignInApi.getSignInResultFromIntent(data)
            if (result != null) {
                handleSignInResult(result);
            } else {
                Toast.makeText(this,"Authentication failed.",Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onStop() {
        if (authStateListener != null) {
            mAuth!!.removeAuthStateListener(authStateListener!!)
        }
        super.onStop()
    }

    /**
     * Exchanges the Google ID token for a Firebase credential and routes on
     * additionalUserInfo.isNewUser. For a new user with no display name, navigation waits for
     * updateProfile to succeed. If that update fails, the user stays on this screen.
     */
    private fun handleSignInResult(result: GoogleSignInResult) {
        if (result.isSuccess) {
            val acct: GoogleSignInAccount = result.signInAccount!!
            showProgress()
            // The access-token argument is null because only the ID token is used for the
            // exchange.
            val credential = GoogleAuthProvider.getCredential(acct.idToken, null)
            // Binding the listener to this activity means Tasks removes it when the activity
            // stops, so it runs on the main thread only while this screen is active.
            mAuth!!.signInWithCredential(credential).addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    Log.d(TAG, "signInWithCredential:success")
                    val user = mAuth!!.currentUser
                    val isNewUser = task.result!!.additionalUserInfo!!.isNewUser
                    if (isNewUser) {
                        hideProgress()
                        user?.let {
                            if(it.displayName == null){
                                val profileUpdates = UserProfileChangeRequest.Builder()
                                    .setDisplayName("unnamed")
                                    .setPhotoUri(Constants.photoUri)
                                    .build()
                                user.updateProfile(profileUpdates).addOnSuccessListener {
                                    moveToEditUserDetailsScreen()
                                }.addOnFailureListener { e ->
                                    Log.w(TAG, "updateProfile:failure", e)
                                    Toast.makeText(this, "Try again", Toast.LENGTH_SHORT).show()
                                }

                            }
                            else{
                                moveToEditUserDetailsScreen()
                            }
                        }
                    } else {
                        hideProgress()
                        moveToMainActivity()
                    }
                } else {
                    hideProgress()
                    Log.w(TAG, "signInWithCredential:failure", task.exception)
                    Toast.makeText(this,"Authentication failed.",Toast.LENGTH_SHORT).show()
                }
            }
        } else {
            // Covers a cancelled or failed Google sign-in. The progress overlay was never shown on
            // this path, so hiding it has no effect.
            hideProgress()
            Toast.makeText(this, "Try again", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Follows the same Firebase sign-in and routing as handleSignInResult, using the Facebook
     * token string as the credential. It is reached from the Facebook login callback.
     */
    private fun handleFacebookAccessToken(token: AccessToken) {
        showProgress()
        Log.d(TAG, "handleFacebookAccessToken:$token")
        val credential: AuthCredential = FacebookAuthProvider.getCredential(token.token)
        mAuth!!.signInWithCredential(credential).addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    Log.d(TAG, "signInWithCredential:success")
                    val isNewUser = task.result!!.additionalUserInfo!!.isNewUser
                    val user = mAuth!!.currentUser
                    if (isNewUser) {
                        hideProgress()
                        user?.let {
                            if(it.displayName == null){
                                val profileUpdates = UserProfileChangeRequest.Builder()
                                    .setDisplayName("unnamed")
                                    .setPhotoUri(Constants.photoUri)
                                    .build()
                                user.updateProfile(profileUpdates).addOnSuccessListener {
                                    moveToEditUserDetailsScreen()
                                }.addOnFailureListener { e ->
                                    Log.w(TAG, "updateProfile:failure", e)
                                    Toast.makeText(this, "Try again", Toast.LENGTH_SHORT).show()
                                }
                            }
                            else{
                                moveToEditUserDetailsScreen()
                            }
                        }
                    } else {
                        hideProgress()
                        moveToMainActivity()
                    }
                } else {
                    hideProgress()
                    Log.w(TAG, "signInWithCredential:failure", task.exception)
                    Toast.makeText(this,"Authentication failed.",Toast.LENGTH_SHORT).show()
                }
            }
    }


    /**
     * Connection failures are ignored, so the user is shown nothing when the Google client cannot
     * connect.
     */
    override fun onConnectionFailed(connectionResult: ConnectionResult) {

    }

    /**
     * Both targets get the same extras, rms true and isANewUser false. Utils.walkThroughCompleted
     * is set before starting the next screen, and finish keeps Back from returning here.
     */
    private fun moveToMainActivity() {
        var intent: Intent? = null
        if(moveToRequestPermissionScreen){
            intent = Intent(this, RequestPermission::class.java)
        }
        else {
            intent = Intent(this, MainActivity::class.java)
        }
        intent.putExtra("rms", true)
        intent.putExtra("isANewUser", false)
        Utils.walkThroughCompleted = true
        startActivity(intent)
        finish()
    }

    /**
     * New users are sent to EditUserInfo with no extras, and this activity finishes.
     */
    private fun moveToEditUserDetailsScreen() {
        val intent = Intent(this, EditUserInfo::class.java)
        startActivity(intent)
        finish()
    }

    companion object {
        /**
         * TAG labels the log lines above, and RC_SIGN_IN is the request code onActivityResult uses
         * to pick out the Google sign-in result.
         */
        private val TAG: String = LoginActivity::class.java.getSimpleName()
        private const val RC_SIGN_IN = 48
    }

}
