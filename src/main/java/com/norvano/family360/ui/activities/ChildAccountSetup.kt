/*
 * Sets up an account for a child who signs in with an email and a password instead of Google or
 * Facebook. Sign up creates the Firebase user, gives it the entered name and the default photo,
 * and then goes on to EditUserInfo as a new user from LoginActivity does. Firebase's answer to a
 * bad email, a short password or an email in use is shown as a toast. Sign in opens ChildSignIn.
 */
package com.norvano.family360.ui.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.UserProfileChangeRequest
import com.norvano.family360.R
import com.norvano.family360.databinding.ChildAccountSetupBinding
import com.norvano.family360.other.Constants

class ChildAccountSetup : AppCompatActivity() {
    lateinit var binding: ChildAccountSetupBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_child_account_setup)
        binding.signIn.setOnClickListener {
            startActivity(Intent(this, ChildSignIn::class.java))
            finish()
        }
        binding.privacy.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy-policy.example/home")))
        }
        binding.childAccountSignUp.setOnClickListener { signUp() }
    }

    private fun signUp() {
        val name = binding.userName.text.toString()
        val email = binding.userEmail.text.toString().trim()
        val password = binding.userPassword.text.toString()
        if (!filledIn(binding.userEmail to email, binding.userPassword to password)) return
        binding.progressBarHolder.visibility = View.VISIBLE
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, password).addOnCompleteListener(this) { task ->
            val user = FirebaseAuth.getInstance().currentUser
            if (!task.isSuccessful || user == null) {
                binding.progressBarHolder.visibility = View.GONE
                Toast.makeText(this, task.exception?.message ?: getString(R.string.try_again), Toast.LENGTH_SHORT).show()
                return@addOnCompleteListener
            }
            val profile = UserProfileChangeRequest.Builder()
                .setDisplayName(name.ifEmpty { "unnamed" })
                .setPhotoUri(Constants.photoUri)
                .build()
            user.updateProfile(profile).addOnSuccessListener {
                startActivity(Intent(this, EditUserInfo::class.java))
                finish()
            }.addOnFailureListener { e ->
                binding.progressBarHolder.visibility = View.GONE
                Toast.makeText(this, e.message ?: getString(R.string.try_again), Toast.LENGTH_SHORT).show()
            }
        }
    }
}

/** Marks the first empty field, as Firebase takes no empty email or password; true when none is empty. */
internal fun Context.filledIn(vararg fields: Pair<EditText, String>): Boolean {
    val empty = fields.firstOrNull { it.second.isEmpty() } ?: return true
    empty.first.error = getString(R.string.empty_field)
    return false
}
