// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database, not served here): the public types
// the app calls. The data is a JSON tree held by Repo (Repo.kt) and saved to <files>/firebase/database.json after each
// write, so it survives a restart; events are posted to the main looper. References look the store up on each call,
// so a reference kept from an earlier app instance works on the current one. ".info/connected" reads true.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.io.File

class FirebaseDatabase private constructor(internal val app: FirebaseApp) {
    internal val repo = Repo(File(app.dir, "database.json"))
    private var used = false

    val reference: DatabaseReference get() = getReference("")

    fun getReference(path: String): DatabaseReference {
        used = true
        return DatabaseReference(segments(path, true))
    }

    /** The tree is always saved (it stands in for the server); this keeps the real rule on when it may be called. */
    fun setPersistenceEnabled(enabled: Boolean) {
        if (used) throw DatabaseException("Calls to setPersistenceEnabled() must be made before any other usage of FirebaseDatabase instance.")
    }

    companion object {
        private var instance: FirebaseDatabase? = null

        @JvmStatic @Synchronized
        fun getInstance(): FirebaseDatabase {
            val app = FirebaseApp.getInstance()
            if (instance?.app !== app) instance = FirebaseDatabase(app)
            return instance!!
        }
    }
}

/** A location plus, for a query, the child it orders by and a limit (0 = none) counted from the first or last end. */
open class Query internal constructor(
    internal val path: List<String>,
    internal val by: List<String>?,
    internal val limit: Int,
    internal val fromLast: Boolean,
) {
    private val repo get() = FirebaseDatabase.getInstance().repo

    val ref: DatabaseReference get() = DatabaseReference(path)

    fun orderByChild(path: String) = Query(this.path, segments(path, false), limit, fromLast)
    fun limitToFirst(limit: Int) = Query(path, by, limit, false)
    fun limitToLast(limit: Int) = Query(path, by, limit, true)

    fun addValueEventListener(listener: ValueEventListener): ValueEventListener = listener.also { repo.listen(this, it) }
    fun addChildEventListener(listener: ChildEventListener): ChildEventListener = listener.also { repo.listen(this, it) }
    fun addListenerForSingleValueEvent(listener: ValueEventListener) = repo.once(this, listener)
    fun removeEventListener(listener: ValueEventListener) = repo.unlisten(this, listener)
    fun removeEventListener(listener: ChildEventListener) = repo.unlisten(this, listener)

    fun get(): Task<DataSnapshot> = Tasks.forResult(repo.snapshot(this))

    override fun toString() = "/" + path.joinToString("/")
}

class DatabaseReference internal constructor(path: List<String>) : Query(path, null, 0, false) {
    private val repo get() = FirebaseDatabase.getInstance().repo

    val key: String? get() = path.lastOrNull()

    fun child(pathString: String) = DatabaseReference(path + segments(pathString, false))

    /** A new child with a 20-character key that sorts by creation time; nothing is written. */
    fun push() = DatabaseReference(path + Repo.pushKey())

    fun setValue(value: Any?): Task<Void> {
        repo.write(mapOf(path to Mapper.toNode(value)))
        return Tasks.forResult(null)
    }

    /** Each key is a path relative to this location ("a/b/c"); all of them are written at once. */
    fun updateChildren(update: Map<String, Any?>): Task<Void> {
        repo.write(update.entries.associate { (k, v) -> path + segments(k, false) to Mapper.toNode(v) })
        return Tasks.forResult(null)
    }

    override fun equals(other: Any?) = other is DatabaseReference && other.path == path
    override fun hashCode() = path.hashCode()
}

interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)
    fun onCancelled(error: DatabaseError)
}

interface ChildEventListener {
    fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?)
    fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?)
    fun onChildRemoved(snapshot: DataSnapshot)
    fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?)
    fun onCancelled(error: DatabaseError)
}

/** The data at a location when an event was raised; children iterate in the query's order. */
class DataSnapshot internal constructor(val ref: DatabaseReference, private val node: Any?, private val by: List<String>?) {
    val key: String? get() = ref.key

    /** The raw tree: Map, List (for maps keyed 0..n), String, Long, Double or Boolean; null when absent. */
    val value: Any? get() = Mapper.raw(node)

    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(valueType: Class<T>): T? = Mapper.convert(node, valueType) as T?

    fun exists() = node != null

    val childrenCount: Long get() = (node as? Map<*, *>)?.size?.toLong() ?: 0L

    val children: Iterable<DataSnapshot>
        get() = Repo.sortedKeys(node, by).map { DataSnapshot(DatabaseReference(ref.path + it), (node as Map<*, *>)[it], null) }
}

/** Only a type here: with no security rules, no listener is ever cancelled. */
class DatabaseError internal constructor(val code: Int, val message: String)

class DatabaseException(message: String) : RuntimeException(message)

object ServerValue {
    /** Replaced by the time of the write (milliseconds) when it is stored. */
    @JvmField
    val TIMESTAMP: Map<String, String> = mapOf(".sv" to "timestamp")
}

/** Splits "a/b/c"; like the real SDK, a segment may not hold '.', '#', '$', '[' or ']' (".info" is allowed at the root). */
internal fun segments(path: String, root: Boolean): List<String> {
    val list = path.split('/').filter { it.isNotEmpty() }
    list.forEachIndexed { i, s ->
        if (!(root && i == 0 && s == ".info") && s.any { it in ".#$[]" || it < ' ' })
            throw DatabaseException("Invalid Firebase Database path: $path. Firebase Database paths must not contain '.', '#', '$', '[', or ']'")
    }
    return list
}
