// Stand-in for the Realtime Database's client and server (firebase-database): the JSON tree, its file, listeners and
// events (Repo), and the mapping of Java/Kotlin values to and from the tree (Mapper).
// Tree nodes are sorted maps (never empty) or leaves: String, Boolean, Long (whole numbers) or Double (the others).
// Lists are stored as maps keyed "0", "1", ... and read back as lists, as the real server does. Beans map the way
// Firebase maps them: public getters (getX/isX -> "x") and public fields; back through a no-argument constructor and
// setters, or the property's field when there is no setter (a Kotlin val).
package com.google.firebase.database

import android.util.Log
import com.google.firebase.onMain
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import java.io.File
import java.lang.reflect.Field
import java.lang.reflect.Member
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.util.Random
import java.util.TreeMap

internal class Repo(private val file: File) {
    private class Reg(val query: Query, val listener: Any, var last: Any?) {
        @Volatile var active = true
    }

    private val gson = GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
    private var root: Any? = if (file.isFile) Mapper.toNode(gson.fromJson(file.readText(), Any::class.java)) else null
    private val regs = ArrayList<Reg>()

    /** The query's view: the node at its path, its children cut to the limit in the query's order. */
    private fun view(q: Query): Any? {
        val node = if (q.path.firstOrNull() == ".info") at(INFO, q.path.drop(1)) else at(root, q.path)
        if (q.limit == 0 || node !is Map<*, *>) return node
        val keys = sortedKeys(node, q.by)
        val kept = if (q.fromLast) keys.takeLast(q.limit) else keys.take(q.limit)
        return TreeMap<String, Any>(KEYS).apply { kept.forEach { put(it, node[it]!!) } }
    }

    @Synchronized fun snapshot(q: Query) = DataSnapshot(q.ref, view(q), q.by)

    @Synchronized fun listen(q: Query, listener: Any) {
        val reg = Reg(q, listener, view(q))
        regs += reg
        raise(reg, null, reg.last, true)
    }

    @Synchronized fun once(q: Query, listener: ValueEventListener) {
        val snap = snapshot(q)
        onMain { listener.onDataChange(snap) }
    }

    /** Through a plain reference the listener goes from every query at that location, through a query from that query. */
    @Synchronized fun unlisten(q: Query, listener: Any) {
        regs.removeAll { r ->
            val hit = r.listener === listener && r.query.path == q.path &&
                (q is DatabaseReference || (r.query.by == q.by && r.query.limit == q.limit && r.query.fromLast == q.fromLast))
            if (hit) r.active = false
            hit
        }
    }

    /** Writes every (path, node) pair, saves the tree, then raises the events of every listener whose view changed. */
    @Synchronized fun write(changes: Map<List<String>, Any?>) {
        changes.keys.firstOrNull { it.firstOrNull() == ".info" }?.let { throw DatabaseException("Invalid write location: /${it.joinToString("/")}") }
        for ((path, node) in changes) root = put(root, path, 0, node)
        file.parentFile?.mkdirs()
        file.writeText(gson.toJson(root))
        for (r in regs) {
            val old = r.last
            val now = view(r.query)
            if (now != old) {
                r.last = now
                raise(r, old, now, false)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun raise(r: Reg, old: Any?, now: Any?, initial: Boolean) {
        val ref = r.query.ref
        val l = r.listener
        if (l is ValueEventListener) {
            val snap = DataSnapshot(ref, now, r.query.by)
            onMain { if (r.active) l.onDataChange(snap) }
            return
        }
        l as ChildEventListener
        val o = old as? Map<String, Any> ?: emptyMap()
        val n = now as? Map<String, Any> ?: emptyMap()
        val ko = sortedKeys(o, r.query.by)
        val kn = sortedKeys(n, r.query.by)
        fun snap(k: String, v: Any?) = DataSnapshot(DatabaseReference(ref.path + k), v, null)
        fun prev(keys: List<String>, k: String) = keys.getOrNull(keys.indexOf(k) - 1)
        for (k in ko) if (k !in n) snap(k, o[k]).let { s -> onMain { if (r.active) l.onChildRemoved(s) } }
        for (k in kn) if (k !in o) snap(k, n[k]).let { s -> onMain { if (r.active) l.onChildAdded(s, prev(kn, k)) } }
        if (initial) return
        for (k in kn) if (k in o && o[k] != n[k]) {
            val s = snap(k, n[k])
            val p = prev(kn, k)
            if (p != prev(ko, k)) onMain { if (r.active) l.onChildMoved(s, p) }
            onMain { if (r.active) l.onChildChanged(s, p) }
        }
    }

    companion object {
        private val INFO = TreeMap<String, Any>(mapOf("connected" to true))
        private val rnd = Random()
        private var lastTime = 0L
        private val lastRand = IntArray(12)
        private const val PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz"

        /** Keys that are 32-bit integers come first, in numeric order, then the others as strings. */
        val KEYS = Comparator<String> { a, b ->
            val x = intKey(a)
            val y = intKey(b)
            if (x != null && y != null) x.compareTo(y) else if (x != null) -1 else if (y != null) 1 else a.compareTo(b)
        }

        fun intKey(k: String) = k.toIntOrNull()?.takeIf { it.toString() == k }

        fun at(node: Any?, path: List<String>): Any? = path.fold(node) { n, k -> (n as? Map<*, *>)?.get(k) }

        /** 8 characters of time, then 12 random ones (counted up within the same millisecond), in ASCII order. */
        @Synchronized fun pushKey(): String {
            var now = System.currentTimeMillis()
            val same = now == lastTime
            lastTime = now
            val key = CharArray(20)
            for (i in 7 downTo 0) { key[i] = PUSH_CHARS[(now % 64).toInt()]; now /= 64 }
            if (!same) for (i in 0 until 12) lastRand[i] = rnd.nextInt(64)
            else { var i = 11; while (i >= 0 && lastRand[i] == 63) lastRand[i--] = 0; if (i >= 0) lastRand[i]++ }
            for (i in 0 until 12) key[8 + i] = PUSH_CHARS[lastRand[i]]
            return String(key)
        }

        /** Children's keys in order: by key, or by the value at child path `by` (absent, false, true, numbers, strings, maps), then key. */
        fun sortedKeys(node: Any?, by: List<String>?): List<String> {
            val m = node as? Map<*, *> ?: return emptyList()
            val keys = m.keys.map { it as String }
            if (by == null) return keys.sortedWith(KEYS)
            return keys.sortedWith { a, b -> compareByValue(at(m[a], by), at(m[b], by)).takeIf { it != 0 } ?: KEYS.compare(a, b) }
        }

        private fun rank(v: Any?) = when (v) { null -> 0; false -> 1; true -> 2; is Number -> 3; is String -> 4; else -> 5 }

        private fun compareByValue(a: Any?, b: Any?): Int = when {
            rank(a) != rank(b) -> rank(a).compareTo(rank(b))
            a is Long && b is Long -> a.compareTo(b)
            a is Number && b is Number -> a.toDouble().compareTo(b.toDouble())
            a is String && b is String -> a.compareTo(b)
            else -> 0
        }

        /** A copy of `node` with `value` at path from index i on; maps along the path are copied, so older views stay as they were. */
        @Suppress("UNCHECKED_CAST")
        private fun put(node: Any?, path: List<String>, i: Int, value: Any?): Any? {
            if (i == path.size) return value
            val m = TreeMap<String, Any>(KEYS)
            if (node is Map<*, *>) m.putAll(node as Map<String, Any>)
            val child = put(m[path[i]], path, i + 1, value)
            if (child == null) m.remove(path[i]) else m[path[i]] = child
            return m.ifEmpty { null }
        }
    }
}

internal object Mapper {
    private class Bean(cls: Class<*>) {
        val getters = LinkedHashMap<String, Member>()
        val setters = HashMap<String, Member>()

        init {
            for (m in cls.methods) {
                if (Modifier.isStatic(m.modifiers) || m.isBridge || m.isSynthetic || m.declaringClass == Any::class.java) continue
                val prefix = listOf("get", "is").firstOrNull { propertyName(m.name, it) != null }
                if (prefix != null && m.parameterCount == 0 && m.returnType != Void.TYPE) getters.putIfAbsent(propertyName(m.name, prefix)!!, m)
                if (m.parameterCount == 1) propertyName(m.name, "set")?.let { setters.putIfAbsent(it, m) }
            }
            for (f in cls.fields) if (plain(f)) getters.putIfAbsent(f.name, f)
            var c: Class<*>? = cls
            while (c != null && c != Any::class.java) {
                for (f in c.declaredFields) if (plain(f) && f.name in getters && f.name !in setters) {
                    f.isAccessible = true
                    setters[f.name] = f
                }
                c = c.superclass
            }
        }

        private fun plain(f: Field) = !Modifier.isStatic(f.modifiers) && !Modifier.isTransient(f.modifiers) && !f.isSynthetic

        /** "getUserName" -> "userName", "getURL" -> "url", "isNew" -> "new": the leading capitals go lower case. */
        private fun propertyName(method: String, prefix: String): String? {
            if (method.length <= prefix.length || !method.startsWith(prefix) || method[prefix.length].isLowerCase()) return null
            val chars = method.substring(prefix.length).toCharArray()
            var i = 0
            while (i < chars.size && chars[i].isUpperCase()) chars[i] = chars[i++].lowercaseChar()
            return String(chars)
        }
    }

    private val beans = HashMap<Class<*>, Bean>()

    @Synchronized private fun bean(cls: Class<*>) = beans.getOrPut(cls) { Bean(cls) }

    /** A value given to setValue/updateChildren as a tree node (null deletes). */
    fun toNode(v: Any?): Any? = when {
        v == null -> null
        v is String || v is Boolean -> v
        v is Char -> v.toString()
        v is Double || v is Float -> (v as Number).toDouble().let { d -> if (d == Math.rint(d) && Math.abs(d) < 9.2e18) d.toLong() else d }
        v is Number -> v.toLong()
        v is Map<*, *> && v.size == 1 && v[".sv"] == "timestamp" -> System.currentTimeMillis()
        v is Map<*, *> -> tree(v.entries.map { (k, value) -> checkKey(k) to value })
        v is Collection<*> -> tree(v.mapIndexed { i, value -> i.toString() to value })
        v is Enum<*> -> v.name
        v.javaClass.isArray -> throw DatabaseException("Serializing Arrays is not supported, please use Lists instead")
        else -> bean(v.javaClass).getters.let { g ->
            tree(g.map { (name, m) -> name to if (m is Method) m.invoke(v) else (m as Field).get(v) })
        }
    }

    private fun tree(entries: List<Pair<String, Any?>>): Any? {
        val m = TreeMap<String, Any>(Repo.KEYS)
        for ((k, v) in entries) toNode(v)?.let { m[k] = it }
        return m.ifEmpty { null }
    }

    private fun checkKey(k: Any?): String {
        if (k !is String) throw DatabaseException("Maps with non-string keys are not supported")
        if (k.isEmpty() || k.any { it in "/.#$[]" || it < ' ' })
            throw DatabaseException("Invalid key: $k. Keys must not contain '/', '.', '#', '$', '[', or ']'")
        return k
    }

    /** The raw form: HashMap, or ArrayList when the keys are 0..n with at least half of them present. */
    fun raw(node: Any?): Any? {
        if (node !is Map<*, *>) return node
        val ints = node.keys.map { Repo.intKey(it as String) }
        if (ints.all { it != null && it >= 0 } && ints.maxOf { it!! } < 2 * node.size) {
            val list = ArrayList<Any?>(List(ints.maxOf { it!! } + 1) { null })
            for ((k, v) in node) list[(k as String).toInt()] = raw(v)
            return list
        }
        return HashMap<String, Any?>().apply { for ((k, v) in node) put(k as String, raw(v)) }
    }

    /** A tree node as `type`: whole numbers and others convert to the field's number type; beans through Bean. */
    fun convert(node: Any?, type: Type): Any? {
        if (node == null) return null
        if (type is WildcardType) return convert(node, type.upperBounds[0])
        if (type is ParameterizedType) {
            val cls = type.rawType as Class<*>
            val args = type.actualTypeArguments
            return when {
                Map::class.java.isAssignableFrom(cls) -> (node as? Map<*, *> ?: fail(node, cls))
                    .entries.associateTo(HashMap()) { (k, v) -> k to convert(v, args[1]) }
                Collection::class.java.isAssignableFrom(cls) -> (raw(node) as? List<*> ?: fail(node, cls))
                    .mapTo(ArrayList()) { convert(Mapper.toNode(it), args[0]) }
                else -> convert(node, cls)
            }
        }
        if (type !is Class<*>) return raw(node)
        return when (type.kotlin.javaObjectType) {
            Any::class.java -> raw(node)
            String::class.java -> node as? String ?: fail(node, type)
            Boolean::class.javaObjectType -> node as? Boolean ?: fail(node, type)
            Long::class.javaObjectType -> when (node) {
                is Long -> node
                is Double -> if (node >= Long.MIN_VALUE && node <= Long.MAX_VALUE) node.toLong() else fail(node, type)
                else -> fail(node, type)
            }
            Int::class.javaObjectType -> ((node as? Number ?: fail(node, type)).toDouble()).let { d ->
                if (d < Int.MIN_VALUE || d > Int.MAX_VALUE)
                    throw DatabaseException("Numeric value out of 32-bit integer range: $node. Did you mean to use a long or double instead of an int?")
                d.toInt()
            }
            Double::class.javaObjectType -> (node as? Number ?: fail(node, type)).toDouble()
            Float::class.javaObjectType -> (node as? Number ?: fail(node, type)).toFloat()
            else -> when {
                type.isEnum -> type.enumConstants.firstOrNull { (it as Enum<*>).name == node } ?: fail(node, type)
                Map::class.java.isAssignableFrom(type) -> (node as? Map<*, *> ?: fail(node, type)).mapValuesTo(HashMap()) { raw(it.value) }
                Collection::class.java.isAssignableFrom(type) -> ArrayList(raw(node) as? List<*> ?: fail(node, type))
                type.isArray -> throw DatabaseException("Converting to Arrays is not supported, please use Lists instead")
                else -> toBean(node as? Map<*, *> ?: fail(node, type), type)
            }
        }
    }

    private fun toBean(node: Map<*, *>, cls: Class<*>): Any {
        val ctor = try { cls.getDeclaredConstructor().apply { isAccessible = true } } catch (e: NoSuchMethodException) {
            throw DatabaseException("Class ${cls.name} does not define a no-argument constructor. If you are using ProGuard, make sure these constructors are not stripped.")
        }
        val obj = ctor.newInstance()
        val setters = bean(cls).setters
        for ((k, v) in node) when (val s = setters[k]) {
            is Method -> s.invoke(obj, convert(v, s.genericParameterTypes[0]))
            is Field -> s.set(obj, convert(v, s.genericType))
            else -> Log.w("ClassMapper", "No setter/field for $k found on class ${cls.name}")
        }
        return obj
    }

    private fun fail(node: Any, type: Class<*>): Nothing = throw DatabaseException(
        if (node is Map<*, *>) "Can't convert object of type java.util.Map to type ${type.name}"
        else "Failed to convert value of type ${node.javaClass.name} to ${type.simpleName}")
}
