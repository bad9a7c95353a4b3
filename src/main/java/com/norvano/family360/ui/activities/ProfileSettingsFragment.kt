/*
 * Extension that gives any Fragment its runtime class's simple name.
 */
package com.norvano.family360.ui.activities

import androidx.fragment.app.Fragment

fun Fragment.name() : String {
    return this.javaClass.simpleName
}
