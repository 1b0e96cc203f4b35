/*
 * Holds one asset level's description, customer count and percentage, along with a shared palette
 * of six fixed colours.
 */
package com.gardaza.manager.provider.http.model

import android.graphics.Color

data class Assets(val level: Int, val levelDescription: String , val customersNumber: Int, val percentage: Double) {

    companion object {
        /**
         * Ordered from blue through green and yellow to red.
         */
        val COLORS = listOf(
            Color.rgb(62, 129, 252),
            Color.rgb(50, 172, 255),
            Color.rgb(38, 202, 131),
            Color.rgb(255, 204, 76),
            Color.rgb(255, 145, 55),
            Color.rgb(255, 97, 96)
        )
    }
}
