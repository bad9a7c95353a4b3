// Stand-in for FirebaseUI Database (com.firebaseui:firebase-ui-database; the served AAR's POM can't be read): list and
// recycler adapters over a query, kept in step with it by a ChildEventListener between startListening and
// stopListening. Rows are the query's children in its order; each row's model is child.getValue(modelClass).
package com.firebase.ui.database

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.Query

class FirebaseListOptions<T> private constructor(internal val query: Query, internal val modelClass: Class<T>, internal val layout: Int) {
    class Builder<T> {
        private var query: Query? = null
        private var modelClass: Class<T>? = null
        private var layout = 0

        fun setQuery(query: Query, modelClass: Class<T>) = apply { this.query = query; this.modelClass = modelClass }
        fun setLayout(layout: Int) = apply { this.layout = layout }
        fun build(): FirebaseListOptions<T> {
            check(layout != 0) { "Layout cannot be null. Call setLayout()." }
            return FirebaseListOptions(checkNotNull(query) { "Query cannot be null. Call setQuery()." }, modelClass!!, layout)
        }
    }
}

class FirebaseRecyclerOptions<T> private constructor(internal val query: Query, internal val modelClass: Class<T>) {
    class Builder<T> {
        private var query: Query? = null
        private var modelClass: Class<T>? = null

        fun setQuery(query: Query, modelClass: Class<T>) = apply { this.query = query; this.modelClass = modelClass }
        fun build() = FirebaseRecyclerOptions(checkNotNull(query) { "Query cannot be null. Call setQuery()." }, modelClass!!)
    }
}

/** The query's children as the child events report them; `changed` runs after each change. */
internal class Snapshots<T>(private val query: Query, private val modelClass: Class<T>, private val changed: () -> Unit) : ChildEventListener {
    private val list = ArrayList<DataSnapshot>()
    private var listening = false
    val size get() = list.size

    fun start() {
        if (!listening) query.addChildEventListener(this)
        listening = true
    }

    fun stop() {
        query.removeEventListener(this)
        listening = false
        list.clear()
        changed()
    }

    fun item(position: Int): T = list[position].getValue(modelClass)!!
    fun ref(position: Int): DatabaseReference = list[position].ref
    fun key(position: Int) = list[position].key

    private fun index(key: String?) = list.indexOfFirst { it.key == key }
    private fun insert(s: DataSnapshot, previous: String?) = list.add(if (previous == null) 0 else index(previous) + 1, s)

    override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) { insert(snapshot, previousChildName); changed() }
    override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) { list[index(snapshot.key)] = snapshot; changed() }
    override fun onChildRemoved(snapshot: DataSnapshot) { list.removeAt(index(snapshot.key)); changed() }
    override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {
        list.removeAt(index(snapshot.key))
        insert(snapshot, previousChildName)
        changed()
    }
    override fun onCancelled(error: DatabaseError) {}
}

abstract class FirebaseListAdapter<T>(options: FirebaseListOptions<T>) : BaseAdapter() {
    private val layout = options.layout
    private val snapshots = Snapshots(options.query, options.modelClass) { notifyDataSetChanged() }

    fun startListening() = snapshots.start()
    fun stopListening() = snapshots.stop()
    fun getRef(position: Int) = snapshots.ref(position)

    override fun getCount() = snapshots.size
    override fun getItem(position: Int): T = snapshots.item(position)
    override fun getItemId(position: Int) = snapshots.key(position).hashCode().toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(parent.context).inflate(layout, parent, false)
        populateView(view, getItem(position), position)
        return view
    }

    protected abstract fun populateView(v: View, model: T, position: Int)
}

abstract class FirebaseRecyclerAdapter<T, VH : RecyclerView.ViewHolder>(options: FirebaseRecyclerOptions<T>) : RecyclerView.Adapter<VH>() {
    private val snapshots = Snapshots(options.query, options.modelClass) { notifyDataSetChanged() }

    fun startListening() = snapshots.start()
    fun stopListening() = snapshots.stop()
    fun getItem(position: Int): T = snapshots.item(position)
    fun getRef(position: Int) = snapshots.ref(position)

    override fun getItemCount() = snapshots.size

    override fun onBindViewHolder(holder: VH, position: Int) = onBindViewHolder(holder, position, getItem(position))

    protected abstract fun onBindViewHolder(holder: VH, position: Int, model: T)
}
