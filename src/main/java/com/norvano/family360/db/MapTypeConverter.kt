/*
 * Gson-based Room converters that store the timestamp HashMap as a JSON string and parse it back.
 */
package com.norvano.family360.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

object MapTypeConverter {
    @TypeConverter
    @JvmStatic
    fun stringToHashMap(value: String): HashMap<String, Long>? {
        // The TypeToken keeps the generic HashMap<String, Long> type for Gson to parse.
        val listType: Type = object : TypeToken<HashMap<String, Long>>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    @JvmStatic
    fun hashMapToString(value: HashMap<String, Long>?): String {
        // A null map is written as an empty string rather than JSON.
        return if (value == null) "" else Gson().toJson(value)
    }
}
