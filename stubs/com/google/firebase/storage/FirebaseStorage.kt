// Stand-in for Cloud Storage for Firebase (com.google.firebase:firebase-storage, not served here): files are stored
// under <files>/firebase/storage/<path>, and a stored file's download URL is its file:// URI.
package com.google.firebase.storage

import android.app.Activity
import android.net.Uri
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseException
import java.io.File
import java.io.IOException
import java.util.concurrent.Executor

class FirebaseStorage private constructor(private val app: FirebaseApp) {
    val reference: StorageReference get() = StorageReference(File(app.dir, "storage"), "")

    companion object {
        private var instance: FirebaseStorage? = null

        @JvmStatic @Synchronized
        fun getInstance(): FirebaseStorage {
            val app = FirebaseApp.getInstance()
            if (instance?.app !== app) instance = FirebaseStorage(app)
            return instance!!
        }
    }
}

class StorageReference internal constructor(private val root: File, private val path: String) {
    private val file get() = File(root, path)

    fun child(pathString: String) = StorageReference(root, "$path/$pathString".split('/').filter { it.isNotEmpty() }.joinToString("/"))

    fun putBytes(bytes: ByteArray): UploadTask {
        val source = TaskCompletionSource<UploadTask.TaskSnapshot>()
        try {
            file.parentFile?.mkdirs()
            file.writeBytes(bytes)
            source.setResult(UploadTask.TaskSnapshot())
        } catch (e: IOException) {
            source.setException(FirebaseException(e.message))
        }
        return UploadTask(source.task)
    }

    val downloadUrl: Task<Uri>
        get() = if (file.isFile) Tasks.forResult(Uri.fromFile(file)) else Tasks.forException(FirebaseException("Object does not exist at location."))
}

/** The upload's Task (listeners run on the main thread). */
class UploadTask internal constructor(private val task: Task<TaskSnapshot>) : Task<UploadTask.TaskSnapshot>() {
    class TaskSnapshot internal constructor()

    override fun addOnFailureListener(l: OnFailureListener) = apply { task.addOnFailureListener(l) }
    override fun addOnFailureListener(a: Activity, l: OnFailureListener) = apply { task.addOnFailureListener(a, l) }
    override fun addOnFailureListener(e: Executor, l: OnFailureListener) = apply { task.addOnFailureListener(e, l) }
    override fun addOnSuccessListener(l: OnSuccessListener<in TaskSnapshot>) = apply { task.addOnSuccessListener(l) }
    override fun addOnSuccessListener(a: Activity, l: OnSuccessListener<in TaskSnapshot>) = apply { task.addOnSuccessListener(a, l) }
    override fun addOnSuccessListener(e: Executor, l: OnSuccessListener<in TaskSnapshot>) = apply { task.addOnSuccessListener(e, l) }
    override fun <R> continueWithTask(c: Continuation<TaskSnapshot, Task<R>>): Task<R> = task.continueWithTask(c)
    override fun getException() = task.exception
    override fun getResult(): TaskSnapshot? = task.result
    override fun <X : Throwable> getResult(c: Class<X>): TaskSnapshot? = task.getResult(c)
    override fun isCanceled() = task.isCanceled
    override fun isComplete() = task.isComplete
    override fun isSuccessful() = task.isSuccessful
}
