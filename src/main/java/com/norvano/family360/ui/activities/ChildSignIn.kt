/*
 * Signs a child account made in ChildAccountSetup in again with its email and password. Empty fields are marked
 * and Firebase's answer to a wrong password or an unknown email is shown as a toast. Forgot password asks Firebase
 * to send the reset email; sign up returns to ChildAccountSetup. A signed-in child goes on as a returning user from
 * LoginActivity does: to RequestPermission while location permissions are missing, else to MainActivity.
 */
package com.norvano.family360.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.google.firebase.auth.FirebaseAuth
import com.norvano.family360.R
import com.norvano.family360.databinding.ChildSignupBinding
import com.norvano.family360.other.UserValidation
import com.norvano.family360.other.Utils

class ChildSignIn : AppCompatActivity() {
    lateinit var binding: ChildSignupBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_child_signin)
        binding.signUp.setOnClickListener {
            startActivity(Intent(this, ChildAccountSetup::class.java))
            finish()
        }
        binding.forgotPassword.setOnClickListener { resetPassword() }
        binding.childAccountSetup.setOnClickListener { signIn() }
    }

    private fun signIn() {
        val email = binding.userEmail.text.toString().trim()
        val password = binding.userPassword.text.toString()
        if (!filledIn(binding.userEmail to email, binding.userPassword to password)) return
        binding.progressBarHolder.visibility = View.VISIBLE
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, password).addOnCompleteListener(this) { task ->
            if (!task.isSuccessful) {
                binding.progressBarHolder.visibility = View.GONE
                Toast.makeText(this, task.exception?.message ?: getString(R.string.try_again), Toast.LENGTH_SHORT).show()
                return@addOnCompleteListener
            }
            val granted = UserValidation.areLocationPermissionSatisfied(this)
            val intent = Intent(this, if (granted) MainActivity::class.java else RequestPermission::class.java)
            intent.putExtra("rms", true)
            intent.putExtra("isANewUser", false)
            Utils.walkThroughCompleted = true
            startActivity(intent)
            finish()
        }
    }

    private fun resetPassword() {
        val email = binding.userEmail.text.toString().trim()
        if (!filledIn(binding.userEmail to email)) return
        FirebaseAuth.getInstance().sendPasswordResetEmail(email).addOnCompleteListener(this) { task ->
            val message = if (task.isSuccessful) getString(R.string.password_reset_email_sent) else task.exception?.message
            Toast.makeText(this, message ?: getString(R.string.try_again), Toast.LENGTH_SHORT).show()
        }
    }
}
