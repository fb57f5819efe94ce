/*
 * Inflates a layout resource with this ViewGroup as parent, leaving it unattached unless asked.
 */
package com.fennobex.detailview.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

fun ViewGroup.inflate(layoutId: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(
        layoutId,
        this,
        attachToRoot
    )
}
