// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, not served here).
// signInWithCredential reads the JSON that the Google and Facebook sign-in stand-ins put in their tokens
// (Google {"sub","email","name","picture"}, Facebook {"id","name","email"}): the uid is derived from provider + id,
// so it is the same on every sign-in; a new uid takes its profile from the JSON and is reported as a new user once.
// Users and the signed-in uid are kept in <files>/firebase/auth.json, so the user survives a restart.
// createUserWithEmailAndPassword (provider "password") checks the email's form, the password's length and that no
// user has the email yet, as Firebase does, then signs the new user in; the user's record keeps a random salt and the
// SHA-256 hash of salt + password. signInWithEmailAndPassword signs that user in again when the password's hash matches,
// else fails with Firebase's message; sendPasswordResetEmail succeeds for an email of such a user, else fails.
// AuthStateListeners are called (on the main looper) when added and on every sign-in and sign-out.
// FirebaseUser.delete() forgets the user (a later sign-in is a new user) and signs out.
package com.google.firebase.auth

import android.net.Uri
import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseException
import com.google.firebase.onMain
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.concurrent.CopyOnWriteArrayList

class FirebaseAuth private constructor(private val app: FirebaseApp) {
    private val file = File(app.dir, "auth.json")
    private val store = if (file.isFile) JSONObject(file.readText()) else JSONObject().put("users", JSONObject())
    private val users = store.getJSONObject("users")
    private val listeners = CopyOnWriteArrayList<AuthStateListener>()

    var currentUser: FirebaseUser? = store.str("current")?.let { FirebaseUser(this, it, users.getJSONObject(it)) }
        private set

    val uid: String? get() = currentUser?.uid

    fun interface AuthStateListener {
        fun onAuthStateChanged(auth: FirebaseAuth)
    }

    fun addAuthStateListener(listener: AuthStateListener) {
        listeners += listener
        onMain { listener.onAuthStateChanged(this) }
    }

    fun removeAuthStateListener(listener: AuthStateListener) {
        listeners -= listener
    }

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        val json = try { JSONObject(credential.token) } catch (e: JSONException) { null }
        val id = json?.str(if (credential.provider == GoogleAuthProvider.PROVIDER) "sub" else "id")
            ?: return Tasks.forException(FirebaseException("The supplied auth credential is malformed or has expired."))
        val digest = MessageDigest.getInstance("SHA-256").digest("${credential.provider}:$id".toByteArray())
        val uid = Base64.encodeToString(digest, Base64.NO_WRAP).filter { it.isLetterOrDigit() }.take(28)
        val isNew = !users.has(uid)
        if (isNew) users.put(uid, JSONObject().put("displayName", json.opt("name")).put("email", json.opt("email"))
            .put("photoUrl", json.opt("picture")))
        currentUser = FirebaseUser(this, uid, users.getJSONObject(uid))
        store.put("current", uid)
        changed()
        return Tasks.forResult(AuthResult(AdditionalUserInfo(isNew)))
    }

    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        require(email.isNotEmpty() && password.isNotEmpty()) { "Given String is empty or null" }
        val error = when {
            !Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email) -> "The email address is badly formatted."
            password.length < 6 -> "The given password is invalid. [ Password should be at least 6 characters ]"
            users.keys().asSequence().any { users.getJSONObject(it).optString("email") == email } ->
                "The email address is already in use by another account."
            else -> null
        }
        if (error != null) return Tasks.forException(FirebaseException(error))
        val salt = Base64.encodeToString(ByteArray(16).also { SecureRandom().nextBytes(it) }, Base64.NO_WRAP)
        return passwordSignIn(email).also { users.getJSONObject(uid!!).put("salt", salt).put("passwordHash", hash(salt, password)); save() }
    }

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        require(email.isNotEmpty() && password.isNotEmpty()) { "Given String is empty or null" }
        val user = passwordUser(email) ?: return Tasks.forException(FirebaseException(NO_USER))
        if (user.getString("passwordHash") != hash(user.getString("salt"), password)) {
            return Tasks.forException(FirebaseException("The password is invalid or the user does not have a password."))
        }
        return passwordSignIn(email)
    }

    fun sendPasswordResetEmail(email: String): Task<Void> {
        require(email.isNotEmpty()) { "Given String is empty or null" }
        return if (passwordUser(email) != null) Tasks.forResult(null) else Tasks.forException(FirebaseException(NO_USER))
    }

    private fun passwordSignIn(email: String) =
        signInWithCredential(AuthCredential("password", JSONObject().put("id", email).put("email", email).toString()))

    private fun passwordUser(email: String) =
        users.keys().asSequence().map { users.getJSONObject(it) }.firstOrNull { it.optString("email") == email && it.has("salt") }

    private fun hash(salt: String, password: String) = Base64.encodeToString(
        MessageDigest.getInstance("SHA-256").digest(Base64.decode(salt, Base64.NO_WRAP) + password.toByteArray()), Base64.NO_WRAP)

    fun signOut() {
        if (currentUser == null) return
        currentUser = null
        store.remove("current")
        changed()
    }

    internal fun delete(uid: String) {
        users.remove(uid)
        if (currentUser?.uid == uid) signOut() else save()
    }

    private fun changed() {
        save()
        for (l in listeners) onMain { l.onAuthStateChanged(this) }
    }

    internal fun save() {
        file.parentFile?.mkdirs()
        file.writeText(store.toString())
    }

    companion object {
        private const val NO_USER = "There is no user record corresponding to this identifier. The user may have been deleted."
        private var instance: FirebaseAuth? = null

        @JvmStatic @Synchronized
        fun getInstance(): FirebaseAuth {
            val app = FirebaseApp.getInstance()
            if (instance?.app !== app) instance = FirebaseAuth(app)
            return instance!!
        }
    }
}

private fun JSONObject.str(key: String): String? = if (isNull(key)) null else getString(key)

/** The signed-in user; its profile is the record kept in the auth store. No phone sign-in here, so phoneNumber stays null. */
class FirebaseUser internal constructor(private val auth: FirebaseAuth, val uid: String, private val record: JSONObject) {
    val displayName: String? get() = record.str("displayName")
    val email: String? get() = record.str("email")
    val photoUrl: Uri? get() = record.str("photoUrl")?.let { Uri.parse(it) }
    val phoneNumber: String? get() = record.str("phoneNumber")

    fun updateProfile(request: UserProfileChangeRequest): Task<Void> {
        if (request.nameSet) record.put("displayName", request.name ?: JSONObject.NULL)
        if (request.photoSet) record.put("photoUrl", request.photo?.toString() ?: JSONObject.NULL)
        auth.save()
        return Tasks.forResult(null)
    }

    fun delete(): Task<Void> {
        auth.delete(uid)
        return Tasks.forResult(null)
    }
}

class UserProfileChangeRequest private constructor(
    internal val name: String?, internal val nameSet: Boolean, internal val photo: Uri?, internal val photoSet: Boolean,
) {
    class Builder {
        private var name: String? = null
        private var nameSet = false
        private var photo: Uri? = null
        private var photoSet = false

        fun setDisplayName(displayName: String?) = apply { name = displayName; nameSet = true }
        fun setPhotoUri(photoUri: Uri?) = apply { photo = photoUri; photoSet = true }
        fun build() = UserProfileChangeRequest(name, nameSet, photo, photoSet)
    }
}

class AuthCredential internal constructor(val provider: String, internal val token: String)

object GoogleAuthProvider {
    internal const val PROVIDER = "google.com"

    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential =
        AuthCredential(PROVIDER, idToken ?: accessToken ?: throw IllegalArgumentException("Must specify an idToken or an accessToken."))
}

object FacebookAuthProvider {
    @JvmStatic
    fun getCredential(accessToken: String): AuthCredential = AuthCredential("facebook.com", accessToken)
}

class AuthResult internal constructor(val additionalUserInfo: AdditionalUserInfo?)

class AdditionalUserInfo internal constructor(val isNewUser: Boolean)
